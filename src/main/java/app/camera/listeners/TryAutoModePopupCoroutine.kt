/*
 * After a one-second wait, shows a one-time hint popup below the anchor text view and records in
 * preferences that it was shown. Tapping the hint forwards a click to the anchor through
 * ClickOrDeleteAction with kind 0. The popup is stored on a holder that its dismiss listener and
 * click listener also receive.
 */
package app.camera.listeners

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import app.holder.ActivityContextHelper
import app.main.DispatchingClickListener
import app.main.PopupDismissListener
import app.main.PopupPositionRunnable
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.databinding.PopupTryAutoModeBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class TryAutoModePopupCoroutine(
    private val activity: CameraActivity,
    private val view: AppCompatTextView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(1_000)
        // The flag is written at the end of this method, so once a run has finished, later calls
        // return here.
        if (activity.prefs.getBoolean("show_try_auto_popup", false)) return
        val contentView = activity.layoutInflater.let { inflater ->
            PopupTryAutoModeBinding.inflate(inflater).root
        }
        // This is four dp in pixels, so a density of 2.75 gives 11 px.
        val offset = activity.let { a -> 4 * a.resources.displayMetrics.density }
        // Read after the delay; a 300 px wide anchor gives 150f.
        val halfWidth = view.let { v -> v.width.toFloat() / 2 }
        val popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        ActivityContextHelper(8).let { holder ->
            contentView.setOnClickListener(DispatchingClickListener(holder, 0, ClickOrDeleteAction(0, view)))
            // The content starts hidden. The runnable posted to the content view below receives
            // the popup, anchor, half width, content and offset.
            contentView.visibility = View.INVISIBLE
            popupWindow.apply {
                setOnDismissListener(PopupDismissListener(holder))
                // Set after construction, so the focusable true passed to the constructor is not
                // in effect when the popup is shown.
                isFocusable = false
                animationStyle = android.R.style.Animation
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(0))
                // Stored on the holder before showing, then read back from it below.
                holder.popup = this
                showAsDropDown(view, 0, 0)
            }
            activity.window.decorView.rootView.overlay.clear()
            (holder.popup as PopupWindow?)?.let { popup ->
                val content = popup.contentView
                content.post(PopupPositionRunnable(popup, view, halfWidth, content, offset))
            }
        }

        // apply writes in the background. From then on, the check after the delay returns early.
        with(activity.prefs.edit()) {
            putBoolean("show_try_auto_popup", true)
            apply()
        }
    }
}
