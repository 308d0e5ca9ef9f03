package app.pdftools

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.Adapter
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
            Adapter(viewModel.document).exportPages(pdfFile, pageItem.pageIndices)
            // Export JPEG preview
            val jpegFile = File(jpgDir, pageItem.name + ".jpg")
            FileOutputStream(jpegFile).use { outputStream ->
                val bmp = pageItem.pages.firstOrNull()?.bitmap
                bmp?.compress(Bitmap.CompressFormat.JPEG, 33, outputStream)
            }
            viewModel.filePaths.add(pdfFile.absolutePath)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        notifySaved(viewModel)
    }
}
