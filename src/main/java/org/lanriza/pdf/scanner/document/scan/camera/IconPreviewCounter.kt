/*
 * Wraps the photo preview layout binding so callers can toggle the thumbnail and next icon
 * together, set the page count label and show the latest captured bitmap.
 */
package org.lanriza.pdf.scanner.document.scan.camera

import android.graphics.Bitmap

import org.lanriza.pdf.scanner.document.scan.databinding.LayoutPhotoPreviewBinding

internal class IconPreviewCounter(private val binding: LayoutPhotoPreviewBinding) {
    // enables or disables the preview box and the next icon together
    var isEnabled: Boolean = true
        set(bVal) {
            field = bVal
            binding.iconNext.isEnabled = field
            binding.iconPreview.isEnabled = field
        }

    /**
     * The count arrives already formatted as text and is shown exactly as given.
     */
    fun updateCountText(count: String) {
        binding.imageCount.text = count
    }

    /**
     * Replaces the thumbnail, so only the most recently passed bitmap stays visible.
     */
    fun updateLastImage(bitmap: Bitmap) {
        binding.iconPreview.setImageBitmap(bitmap)
    }
}
