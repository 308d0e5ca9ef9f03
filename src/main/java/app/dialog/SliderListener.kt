/*
 * Reacts to a slider change on the watermark settings screen by having the owner reapply its
 * watermark; both index branches make the same applyWatermark() call.
 */
package app.dialog

import com.google.android.material.slider.Slider

class SliderListener(
    private val owner: WatermarkSettingsFragment,
    private val index: Int,
) {
    fun onSliderChanged(baseSlider: com.google.android.material.slider.Slider) {
        baseSlider as Slider
        with(owner) {
            when (index) {
                0 -> {
                    applyWatermark()
                }

                else -> {
                    applyWatermark()
                }

            }

        }
    }

}
