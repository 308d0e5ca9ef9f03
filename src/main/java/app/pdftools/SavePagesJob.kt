/*
 * Writes each part listed in pageInfos as its own PDF, plus a JPEG of the part's first thumbnail,
 * and reports through the view model's LiveData. Before each part, splitProgress receives that
 * part's index on the main thread. After the loop, result receives the collected PDF paths. Pages
 * are copied from the already open document, so a load must have finished first.
 */
package app.pdftools

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

suspend fun savePages(pdfDir: File, viewModel: PdfViewModel, jpgDir: File) {
    pdfDir.mkdirs()
    viewModel.filePaths.clear()
    try {
        for ((index, pageItem) in viewModel.pageInfos.withIndex()) {
            // Dispatch event
            withContext(Dispatchers.Main) {
                markPageSaving(viewModel, index)
            }
            // Export PDF
            val pdfFile = File(pdfDir, pageItem.name + ".pdf")
            exportPages(viewModel, pdfFile, pageItem.pageIndices)
            // Export JPEG preview
            val jpegFile = File(jpgDir, pageItem.name + ".jpg")
            FileOutputStream(jpegFile).use { outputStream ->
                val bmp = pageItem.pages.firstOrNull()?.imageMap
                // Quality is 33 of 100. If the part has no pages or its first thumbnail is not
                // rendered yet, the JPEG file is created but left empty.
                bmp?.compress(Bitmap.CompressFormat.JPEG, 33, outputStream)
            }
            viewModel.filePaths.add(pdfFile.absolutePath)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure drops the paths of parts already written, so result then gets an empty list,
        // while those files remain on disk.
        viewModel.filePaths.clear()
    }
    withContext(Dispatchers.Main) {
        notifySaved(viewModel)
    }
}

/**
 * The coroutine that writes the parts of a split: each part as its own PDF in pdfDir, with a JPEG
 * of its first page in jpgDir.
 */
class SavePagesJob(private val pdfDir: File, private val viewModel: PdfViewModel, private val jpgDir: File) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = savePages(pdfDir, viewModel, jpgDir)
}

// A new PDF holding the given pages of the document, in the given order.
private fun exportPages(viewModel: PdfViewModel, pdfFile: File, pageIndices: List<Int>) {
    // use closes the part document even when importPage or save throws.
    PDDocument().use { part ->
        pageIndices.forEach { part.importPage(viewModel.document.getPage(it)) }
        part.save(pdfFile)
    }
}

private fun markPageSaving(viewModel: PdfViewModel, index: Int) {
    viewModel.splitProgress.value = index
}

private fun notifySaved(viewModel: PdfViewModel) {
    // This is a copy, so a later clear of filePaths leaves the published list unchanged.
    viewModel.result.value = viewModel.filePaths.toList()
}
