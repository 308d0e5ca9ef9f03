/*
 * Holds the ordered set of files chosen for a merge and runs the merge on the IO dispatcher.
 * mergePdfFiles snapshots the selection, builds one destination document from folders of page
 * images and from existing PDFs, saves it, and then reports through the progress and result
 * LiveData on the main thread.
 */
package selection

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import files.JpgFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The files picked for a merge, in the order they were picked, and the merge itself: each one is
 * appended to the output in turn (a scanned document's page images as pages, a PDF's pages as
 * they are); progress counts the files done (all of them once the output is written), result is
 * the merged file.
 */
class FileSelectionViewModel : ViewModel() {

    /**
     * Insertion-ordered: picking the same file twice keeps its first place, and merge order
     * follows pick order.
     */
    val selectedFiles = LinkedHashSet<File>()
    val selectedFilesState = MutableLiveData<List<File>>(emptyList())
    /**
     * A fresh copy on every read, so editing it never changes the selection.
     */
    val files: MutableList<File> get() = selectedFiles.toMutableList()
    val progress = MutableLiveData<Int>()
    val result = MutableLiveData<File?>()

    fun observeSelectedFiles(owner: LifecycleOwner, observer: (List<File>) -> Unit) {
        selectedFilesState.observe(owner, observer)
    }

    /**
     * Writes the picked files, one after the other, into output; a failure leaves result null.
     */
    fun mergePdfFiles(output: File) {
        // Snapshot taken before the coroutine starts, so picks changed during the merge do not
        // affect it.
        val inputs = selectedFiles.toList()
        viewModelScope.launch(Dispatchers.IO) {
            val merged = try {
                output.parentFile?.mkdirs()
                val merger = PDFMergerUtility()
                // PDFBox needs appended sources open until the destination is saved, so they are
                // closed only after save.
                val sources = ArrayList<PDDocument>()
                PDDocument().use { destination ->
                    inputs.forEachIndexed { index, file ->
                        if (file.isDirectory) {
                            // A scanned document: each page image becomes a page of its size.
                            for (page in JpgFile(file).listFiles()) {
                                val image = page.inputStream().use { JPEGFactory.createFromStream(destination, it) }
                                // The page takes the image's pixel size in points: a 2480 by 3508
                                // image gives a 2480 by 3508 point page, which the image drawn at
                                // its natural size fills.
                                val pdPage = PDPage(PDRectangle(image.width.toFloat(), image.height.toFloat()))
                                destination.addPage(pdPage)
                                PDPageContentStream(destination, pdPage).use { it.drawImage(image, 0f, 0f) }
                            }
                        } else {
                            // A file that is not a readable PDF, or needs a password, throws here
                            // and the whole merge ends with a null result.
                            val source = PDDocument.load(file).also { sources.add(it) }
                            merger.appendDocument(destination, source)
                        }
                        // Posts the zero-based index of the file just finished: after the third of
                        // five files, 2.
                        progress.postValue(index)
                    }
                    destination.save(output)
                }
                sources.forEach { it.close() }
                output
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // On the main thread, in this order: a progress value posted earlier but not yet
            // delivered would otherwise fill the bar before the result is set.
            withContext(Dispatchers.Main) {
                result.value = merged
                // All files done and the output written (or the merge failed): the bar is full.
                progress.value = inputs.size
            }
        }
    }
}
