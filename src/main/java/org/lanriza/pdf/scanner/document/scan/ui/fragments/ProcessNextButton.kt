/*
 * Finishes cropping for every page and hands the results to EditActivity. Pages still marked as
 * processed reuse their saved JPEG path. Other pages go to processPicture. It then polls the
 * executor until it is idle, and for CardID mode builds the ID image. Finally it sorts the URIs
 * and calls onScanFinish and dismissDialog on the main thread.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.net.Uri
import androidx.core.net.toUri
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.adapters.DocModeAdapter
import org.lanriza.pdf.scanner.document.scan.ui.activities.EditActivity

internal suspend fun CroppingFragment.processNextButton() {
    // Moving the polygon invalidates the current page's cached result, so that page is processed
    // again below.
    if (holder.binding.polygonView.isPointChanged) {
        processedPictures[binding.counter.current] = false
    }

    updateCurrentPoints()
    this.scannedUris.clear()

    repeat(orderedPointsAll.size) { currentPosition ->
        if (processedPictures[currentPosition]) {
            // Adding 1000 keeps names four digits long for positions 0 to 8999, so page 0 becomes
            // 1000 and page 5 becomes 1005, and the later sort keeps page order.
            val path = folder!!.absolutePath + File.separator + (currentPosition + 1000) + getString(
                R.string.file_extension_jpg
            )
            this.scannedUris.add(path.toUri())
            withContext(Dispatchers.Main) {
                updateNextButtonO(currentPosition)
            }
        } else {
            processPicture(currentPosition)
        }
    }

    // Wait until the background processing tasks have finished
    val threadPoolExecutor = executorService as ThreadPoolExecutor
    // Both checks are needed because a queued task is not yet active. Each poll can add up to 500
    // ms after the last task ends.
    while (threadPoolExecutor.activeCount > 0 || threadPoolExecutor.queue.isNotEmpty()) {
        delay(500L)
    }
    if (this.mode == DocModeAdapter.DocMode.CardID) {
        createImageID()
    }
    scannedUris.sort()

    withContext(Dispatchers.Main) {
        (requireActivity() as EditActivity).apply {
            if (mode != DocModeAdapter.DocMode.CardID) {
                this.onScanFinish(scannedUris, mode)
            } else {
                // In CardID mode, file 1003 goes first, followed by the sorted page URIs.
                val scanListID: ArrayList<Uri> = arrayListOf(
                    (folder!!.absolutePath + File.separator + "1003" + this@processNextButton.getString(R.string.file_extension_jpg)).toUri()
                )
                for (i in scannedUris) {
                    scanListID.add(i)
                }
                this.onScanFinish(scanListID, mode)
            }
        }
        dismissDialog()
    }
    this.isOperationProgress = false
}
