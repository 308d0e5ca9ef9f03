/*
 * Shows a bottom sheet for editing watermark text, size, transparency and color, seeded from the
 * fragment arguments. Slider moves and the confirm button call applyWatermark, which writes the
 * values into the host WatermarkActivity's watermarkSettings and redraws its pages. Text edits and
 * color taps only refresh labels and swatches until the next apply. The chosen color is kept as
 * the id of a swatch in colorBox, whose tint is that color.
 */
package app.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import app.adapters.WatermarkAdapter
import org.lanriza.pdf.scanner.document.scan.utils.dp as dpToPx
import dialogs.WatermarkSettingsListener
import app.resources2.DrawableResources
import app.resources2.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.DialogWatermarkSettingBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkActivity

@AndroidEntryPoint
class WatermarkSettingsFragment : BaseBottomSheetFragment<DialogWatermarkSettingBinding>(false) {

    /**
     * Stays color3 when no swatch tint matches the incoming color argument.
     */
    var selectedColorId = ViewIds.color3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val bundle = requireArguments()

        binding.text.setText(bundle.getString("text"))
        binding.sizeSlider.value = bundle.getInt("size", 50).toFloat()
        binding.transparencySlider.value = bundle.getInt("transparency", 70).toFloat()

        // A missing color key yields 0, which matches only a swatch whose tint is 0.
        val selectedColor = bundle.getInt("color")

        // find the selected color
        selectedColorId = binding.colorBox.children.firstOrNull {
            // Every child is searched, not only FrameLayouts, and a child with no tint list never
            // matches.
            it.backgroundTintList?.defaultColor == selectedColor
        }?.id ?: selectedColorId

        updateValueLabels()
        updateColorSelection()
        // set on click listeners
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            applyWatermark()
            dismiss()
        }

        // Typing alone pushes nothing; the text reaches the activity on the next slider move or
        // confirm.
        binding.text.addTextChangedListener { updateValueLabels() }

        binding.sizeSlider.addOnChangeListener { _, _, _ -> applyWatermark() }

        binding.transparencySlider.addOnChangeListener { _, _, _ -> applyWatermark() }

        binding.colorBox.children.filterIsInstance<FrameLayout>().forEach {
            it.setOnClickListener {
                selectedColorId = it.id
                updateValueLabels()
                updateColorSelection()
            }
        }
    }

    fun updateColorSelection() {
        binding.colorBox.children.filterIsInstance<FrameLayout>().forEach { frameLayout ->
            val selected = frameLayout.id == selectedColorId
            // The selected swatch targets 36 dp and the others 28 dp, converted to pixels.
            val size = requireContext().dpToPx(if (selected) 36 else 28)

            // set frameLayout selected with drawable
            frameLayout.foreground = context!!.getDrawable(
                if (selected) DrawableResources.bg_color_selected else DrawableResources.bg_color
            )
            // animate the swatch towards its target size
            if (frameLayout.width != size) {
                // Starts from the average of width and height, so before the first layout both are
                // 0 and every swatch grows from 0.
                val animator = ValueAnimator.ofInt((frameLayout.width + frameLayout.height) / 2, size)
                animator.duration = 200L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener {
                    // Reassigning layoutParams makes each frame relayout, and height copies width
                    // to keep the swatch square.
                    frameLayout.layoutParams = frameLayout.layoutParams.apply {
                        width = it.animatedValue as Int
                        height = width
                    }
                }
                animator.start()
            }
        }
    }

    fun applyWatermark() {
        updateValueLabels()
        binding.text.text?.toString()?.let { text ->
            val size = binding.sizeSlider.value.toInt()
            val transparency = binding.transparencySlider.value.toInt()
            // Falls back to gray when the id finds no view or that view has no tint.
            val color = binding.root.findViewById<View>(selectedColorId)?.backgroundTintList?.defaultColor
                ?: Color.GRAY

            (context as? WatermarkSettingsListener)?.let {
                // The host must also be a WatermarkActivity, or this cast throws
                // ClassCastException.
                it as WatermarkActivity
                it.watermarkSettings.text = text
                // For example, size 50 becomes scale 5.0, and transparency 70 becomes alpha 0.7.
                it.watermarkSettings.textScale = size / 10f
                it.watermarkSettings.alpha = transparency / 100f
                it.watermarkSettings.color = color
                it.pageAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateValueLabels() {
        val size = binding.sizeSlider.value.toInt()
        val transparency = binding.transparencySlider.value.toInt()

        binding.size.text = size.toString()
        binding.transparency.text = "$transparency%"
    }

    override fun createContentBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWatermarkSettingBinding {
        // Inflated without attaching it to the container.
        return DialogWatermarkSettingBinding.inflate(layoutInflater, container, false)
    }
}
