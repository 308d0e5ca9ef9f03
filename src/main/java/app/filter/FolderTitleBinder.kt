/*
 * Applies a folder path to a target chosen by mode. Mode 0 titles an image grid with the path's
 * last segment, so a/b/Camera gives Camera, or with the all-photos string when the path is empty.
 * Any other mode passes the path to PdfImageWriter.protect.
 */
package app.filter

import app.convert.PdfImageWriter
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionGridBinding

class FolderTitleBinder(private val folder: String, private val mode: Int): (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val binding = o as FragmentImageSelectionGridBinding
                if (folder.isEmpty()) binding.title.setText(R.string.all_photos)
                else binding.title.setText(folder.substringAfterLast('/'))
            }
            else -> (o as PdfImageWriter).protect(folder)
        }
    }
}
