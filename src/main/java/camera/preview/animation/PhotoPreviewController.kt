/*
 * Keeps an enabled flag and applies it to both the next and preview icons, so the two change
 * together whenever setControlsEnabled is called.
 */
package camera.preview.animation

import org.lanriza.pdf.scanner.document.scan.databinding.LayoutPhotoPreviewBinding

class PhotoPreviewController(
    val binding: LayoutPhotoPreviewBinding
) {
    var enabled: Boolean = true

    fun setControlsEnabled(enabled: Boolean) {
        this.enabled = enabled
        with(binding) {
            iconNext.isEnabled = this@PhotoPreviewController.enabled
            iconPreview.isEnabled = this@PhotoPreviewController.enabled
        }
    }

}
