/*
 * Two grid callbacks keyed by image path; a click also passes the tile's index and its view.
 */
package app.adapters

import androidx.appcompat.widget.AppCompatImageView

/** The image grid's host (ImageSelectionActivity): a tile's number toggles it, the image opens it. */
interface ImageSelectionListener {
    fun onImageSelected(path: String)
    fun onImageClicked(path: String, index: Int, imageView: AppCompatImageView)
}
