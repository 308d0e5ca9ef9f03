/*
 * Sets the helper's popup to null once that PopupWindow is dismissed.
 */
package app.main

import android.widget.PopupWindow
import app.holder.ActivityContextHelper

class PopupDismissListener(
    val holder: ActivityContextHelper
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        holder.popup = null
    }
}
