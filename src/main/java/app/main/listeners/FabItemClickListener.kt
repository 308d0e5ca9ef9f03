/*
 * Wraps a FAB menu item's click: it logs a camera or files event, forwards the click to the
 * wrapped listener and, 250 ms later, posts a FabDelayedAction for the menu.
 */
package app.main.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.proto.logEvent

class FabItemClickListener(
    private val listener: View.OnClickListener,
    private val controller: FabMenuController,
    private val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickListener = listener
        val menu = controller
        // Variant 0 comes from setCameraListener; every other value, such as 1 from
        // setGalleryListener, takes the files path.
        when (variant) {
            0 -> {
                logEvent(bundleOf("param" to ""), "click_main_camera")
                clickListener.onClick(v)
                v.postDelayed(FabDelayedAction(menu, 0), 250)
            }
            else -> {
                logEvent(bundleOf("param" to ""), "click_main_files")
                clickListener.onClick(v)
                v.postDelayed(FabDelayedAction(menu, 1), 250)
            }
        }
    }
}
