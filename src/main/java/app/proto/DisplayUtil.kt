/*
 * Converts density-independent pixels to physical pixels for the current display.
 */
package app.proto

import android.content.Context

object DisplayUtil {

    /** dp in pixels on this screen, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)
}
