/*
 * Reports the whole display's pixel size from system resources, so no activity context is needed.
 */
package app.util

import android.content.res.Resources
import android.util.Size

object ImageSizes {
    /** Pages are previewed at most at the screen's size. */
    fun previewSize(): Size {
        val metrics = Resources.getSystem().displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
