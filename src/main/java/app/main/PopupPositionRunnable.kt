/*
 * Moves a popup so the view is centred on x, then shows it.
 */
package app.main

import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

class PopupPositionRunnable(
    private val window: PopupWindow,
    private val target: View,
    private val x: Float,
    private val view: View,
    private val y: Float
) : Runnable {
    override fun run() {
        // A width of -1 keeps the popup's current width
        window.update(
            target, (x - view.width / 2.0f).toInt(),
            y.toInt(), -1, WRAP_CONTENT
        )
        view.visibility = VISIBLE
    }
}
