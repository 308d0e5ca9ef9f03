/*
 * A mutable page holder for the split list; imageMap stays null until a thumbnail is set.
 */
package splitmodel

import android.graphics.Bitmap

/**
 * One page of the PDF being split: its number (from 1), whether it is picked, and its thumbnail
 * once rendered.
 */
class SplitPageItem(val pageNumber: Int) {
    var selected = false
    var imageMap: Bitmap? = null

    override fun toString() = pageNumber.toString()
}
