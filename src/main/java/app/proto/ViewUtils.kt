package app.proto

import android.view.View

fun View.setViewWidth(widthInPixels: Int) {
    val layoutParams = layoutParams
    layoutParams.width = widthInPixels // Set the new width in pixels
    // Changing the params alone does not re-measure the view.
    requestLayout()
}
