/*
 * Holds a written PDF's name and path, a bitmap that stays null until set, and a selection flag.
 */
package splitmodel

import android.graphics.Bitmap

/**
 * A PDF written by a split, as listed on the success screen.
 */
class SplitViewerItem(val name: String, val path: String) {
    var bitmap: Bitmap? = null
    var selected = false
}
