/*
 * Handles the main button (variant 0) by toggling the menu and logging only when it opens; the
 * backdrop (any other variant) only collapses it, and collapse's result is ignored.
 */
package app.main.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.proto.logEvent

class FabToggleClickListener(
    private val controller: FabMenuController,
    private val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val menu = controller
        when (variant) {
            0 -> {
                if (menu.expanded) {
                    menu.collapse()
                } else {
                    menu.expand()
                    logEvent(bundleOf("param" to ""), "click_main_plus")
                }
            }

            else -> menu.collapse()
        }
    }
}
