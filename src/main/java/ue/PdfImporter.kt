/*
 * Runs one import through DocumentCreator and branches on its result. On success it lists the
 * written page images in page order and decodes each as a thumbnail into listImages and
 * listBitmap. On a password error it opens the password dialog keyed by the URI, and on a read
 * error it shows a toast. Both UI reactions are posted with runOnUiThread, so importFromUri may be
 * called from a worker thread. When the import fails, both lists keep their earlier values.
 */
package ue

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImportPdfActivity
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.EnterPasswordDialog
import org.lanriza.pdf.scanner.document.scan.utils.DocumentCreator

/**
 * Imports a PDF as a scanned document under outputPath (each page as n.jpg, see DocumentCreator)
 * and keeps small copies of the pages for the bottom sheet. A locked PDF asks for its password; the
 * answer comes back to the activity as "enter_pass".
 */
class PdfImporter(private val activity: ImportPdfActivity, private val outputPath: String) {

    var listImages: MutableList<Bitmap>? = null
    var listBitmap: ArrayList<ArrayList<Bitmap>>? = null

    fun importFromUri(uri: Uri) {
        when (val result = DocumentCreator(activity).importPdf(uri, activity.password)) {
            is DocumentCreator.Result.Success -> {
                // Files are ordered by their number, so 10.jpg follows 2.jpg; names that are not
                // numbers sort last.
                val pages = result.dir.listFiles { file -> file.extension == "jpg" }.orEmpty()
                    .sortedBy { it.nameWithoutExtension.toIntOrNull() ?: Int.MAX_VALUE }
                // Files that fail to decode are dropped rather than kept as nulls.
                val images = pages.mapNotNull { thumbnail(it) }.toMutableList()
                listImages = images
                // One group holding a copy of the list, so later changes to listImages do not
                // alter it.
                listBitmap = arrayListOf(ArrayList(images))
            }
            DocumentCreator.Result.PassError -> activity.runOnUiThread {
                EnterPasswordDialog.show(activity.supportFragmentManager, uri.toString())
            }
            DocumentCreator.Result.ReadError -> activity.runOnUiThread {
                Toast.makeText(activity, R.string.can_not_open_document, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // A page decoded at an eighth of its size.
    private fun thumbnail(file: File): Bitmap? =
        BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = 8 })
}
