/*
 * Compresses the page image files through WatermarkedImageCompressor into a document and saves it
 * near srcFileName. It then hands the saved file and start page to SaveDocxFinisher on the main
 * thread. An IOException while saving shows SaveFailedCoroutine instead and ends the run.
 */
package app.convert

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveDocxCoroutine(
    private val increaser: WatermarkedImageCompressor,
    private val pages: List<File>,
    private val horizontalDpi: Int,
    private val srcFileName: File,
    private val startPage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val doc = increaser.compressImages(pages, horizontalDpi, increaser.listener)

        // Every colon in the whole path becomes a dash, e.g. /x/a:b.pdf becomes /x/a-b.pdf. Any
        // file already there is deleted first.
        val srcFile = File(srcFileName.absolutePath.replace(':', '-'))
        srcFile.parentFile?.mkdirs()
        srcFile.delete()

        try {
            val document = doc.document
            document.save(BufferedOutputStream(FileOutputStream(srcFile)))
            document.close()
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                SaveFailedCoroutine(increaser, e)()
            }
            return
        }

        // Runs only after a successful save, once the document has been closed.
        System.gc()

        withContext(Dispatchers.Main) {
            SaveDocxFinisher(increaser, srcFile, startPage)()
        }
    }
}
