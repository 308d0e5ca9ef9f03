/*
 * As a suspend function it does its file renames on whatever dispatcher the caller uses and
 * switches to Main only to call back into DocumentsActivity.
 */
package app.ui.callbacks

import app.adapters.DocumentsAdapter
import app.preview.PreviewFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

// Renumbers the page files in their current order, then refreshes the activity.
class RenameDocumentsCoroutine(
    val activity: DocumentsActivity,
    val first: Int,
    val second: Int) {

    suspend fun rename() {
        // The adapter's dataSet order becomes the page order; any element that is not a File makes
        // the cast throw.
        val documentFiles = (activity.imagesAdapter.value as DocumentsAdapter).dataSet.map { it as File }
        val files =
            documentFiles.filter { file: File ->
                !file.name.contains(
                    "footer"
                )
            }

        val output = ArrayList<File>(files.size)

        // move to temporary names first so the numbered names cannot collide
        for (file in files) {
            val cFile = File(file.parent, "c_" + file.name)
            file.renameTo(cFile)
            output.add(cFile)
        }

        var index = 1
        for (file in output) {
            // Numbers follow list order and keep each file's extension: c_3.jpg then c_1.jpg
            // become 1.jpg and 2.jpg.
            file.renameTo(File(file.parent, index++.toString() + ".${file.extension}"))
        }

        for (file in output) {
            file.delete()
        }

        if (!first.equals(second)) {
            // Position 0 ends up named 1, so when either index is 0 the document preview is
            // rebuilt before the activity reloads its files.
            if (first == 0 || second == 0) {
                PreviewFiles.regeneratePreview(activity.currentFile!!)
                withContext(Dispatchers.Main) {
                    DocumentsActivity.updateDocumentFiles(activity)
                }
            }
        }

        withContext(Dispatchers.Main) {
            DocumentsActivity.notifyDocumentsChanged(activity)
        }
    }
}
