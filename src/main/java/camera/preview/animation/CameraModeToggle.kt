/*
 * Holds a multi-page flag that each click flips. Both show methods set the flag, swap the icon and
 * label text, and log a named event, so calling one directly does the same as a click into that
 * mode.
 */
package camera.preview.animation

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.proto.logEvent
import app.resources2.DrawableResources
import app.resources2.StringIds

class CameraModeToggle(
    val box: LinearLayoutCompat,
    val imageView: AppCompatImageView,
    val textView: TextView
) : View.OnClickListener {

    var multiPageMode: Boolean = false

    fun showMultiPageMode() {
        multiPageMode = true
        imageView.setImageResource(DrawableResources.ic_photo_mode_multi)
        textView.text = textView.context.getString(StringIds.lbl_multiple_pages)
        logEvent(null, "click_camera_mode_mult_page")
    }

    fun showSinglePageMode() {
        multiPageMode = false
        imageView.setImageResource(DrawableResources.ic_photo_mode_single)
        textView.text = textView.context.getString(StringIds.lbl_one_page)
        logEvent(null, "click_camera_mode_one_page")
    }

    /**
     * The flag is read before the show method changes it, so false switches to multi-page and true
     * switches back to single page.
     */
    override fun onClick(v: View) {
        if (multiPageMode) {
            showSinglePageMode()
        } else {
            showMultiPageMode()
        }
    }
}
