/*
 * Compresses the same two-page document at the medium and high levels through the Tools screen and
 * compares the sizes of the two PDFs. compressAt picks the first listed document, waits for the
 * size estimates and selects a level, then runs the compression. It checks the finish fragment's
 * PDF, its viewer and the share intent. It finishes the screen at the end, so the next call opens
 * the tool anew from the main screen.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressJobTest {

    /** Job 11: Tools' compress, a picked document at each level, the finish screen shows the PDF. */
    @Test
    fun compressesADocumentIntoASmallerPdfAtTheHigherLevel() {
        val brochure = PdfJobSteps.document("Brochure", 2)
        val main = PdfJobSteps.toMain()
        // Both runs write Brochure.pdf, so each run reads its size before the next run can replace
        // the file.
        val medium = compressAt(main, brochure, "levelMedium")
        val high = compressAt(main, brochure, "levelHigh")
        assertTrue("high ${high} < medium ${medium}", high < medium)
    }

    private fun compressAt(main: MainActivity, document: File, level: String): Long {
        val compress = PdfJobSteps.openTool(main, "compress") as CompressActivity
        val list = PdfJobSteps.view(compress, "dir_recycler") as RecyclerView
        // waitFor keeps running queued work until the first row has been laid out.
        PdfJobSteps.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        StartFlow.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        PdfJobSteps.run()
        // The level screen shows the pages' original size beside both level estimates.
        val pages = document.listFiles { page -> page.name.endsWith(".jpg") }!!.sumOf { it.length() }
        // Waits until the "Level High Size" placeholder has been replaced by an estimate; by then
        // the medium placeholder must be gone as well.
        PdfJobSteps.waitFor { "Level High Size" !in StartFlow.visibleTexts(compress) }
        val shown = StartFlow.visibleTexts(compress)
        assertTrue(shown.toString(), "Original size " + app.proto.ScanFiles.formatFileSize(pages) in shown && "Level Medium Size" !in shown)

        StartFlow.click(compress, level)
        StartFlow.click(compress, "compressBtn")
        // Waiting until the fragment is resumed, not just added, makes sure its arguments and view
        // exist for the checks below.
        PdfJobSteps.waitFor { compress.supportFragmentManager.findFragmentByTag("compress_finish")?.isResumed == true }
        val finish = compress.supportFragmentManager.findFragmentByTag("compress_finish")!!
        val pdf = File(finish.requireArguments().getString("path")!!)
        assertEquals("Brochure.pdf", pdf.name)
        assertEquals(2, PDDocument.load(pdf).use { it.numberOfPages })
        val viewer = PdfJobSteps.view(finish.requireView(), "pdfViewer") as PDFView
        PdfJobSteps.waitFor { viewer.pageCount == 2 }
        assertEquals(2, viewer.pageCount)
        // Share hands the compressed PDF to the share sheet.
        StartFlow.click(compress, "share")
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        val send = shadowOf(compress.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Equal byte counts read through the content resolver show that the shared URI opens the
        // compressed file.
        assertEquals(pdf.length(), compress.contentResolver.openInputStream(shared)!!.use { it.readBytes().size.toLong() })
        val size = pdf.length()
        // Finishing and idling returns to the main screen for the next compressAt call.
        compress.finish()
        StartFlow.idle()
        return size
    }
}
