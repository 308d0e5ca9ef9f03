/*
 * Checks OCR from a page's preview. Each test saves a one-page document and overwrites its page
 * with a drawn sheet. It then walks from the main screen to the preview, presses the OCR button
 * and reads the text screen. Printed words must come back exactly, with no blank dialog. A blank
 * page must give empty text and the dialog tagged blank_ocr.
 */
package app.ui.callbacks

import android.view.View
import app.dialog.OcrBlankDialog
import files.DocsJobSteps
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.OcrCompleteActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity
import start.ProgramTestRunner
import start.StartFlow
import app.scan.ScanSteps.waitFor

/** Job 3 from a page's preview: the OCR button reads the page's words into the text screen. */
@RunWith(ProgramTestRunner::class)
class OcrPageJobTest {

    /** A document named [name] (saved as the scan job saves it) whose page is a white sheet with [words] printed on it. */
    private fun document(name: String, words: String) {
        // Drawn with java.awt rather than Android graphics: a white 1200×1600 sheet with black 72
        // pt sans-serif text at x 100 on baseline 400. Empty words print nothing, so the sheet
        // stays white.
        val page = BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB)
        val g = page.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 1200, 1600)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 72)
        g.drawString(words, 100, 400)
        g.dispose()
        // Only 1.jpg is replaced; the folder, its originals and preview.png stay as document made
        // them.
        ImageIO.write(page, "jpg", File(DocsJobSteps.document(name, 1), "1.jpg"))
    }

    /** From the start: the document on the main screen, its first page, the page's OCR button. */
    private fun ocrOf(name: String): OcrCompleteActivity {
        val main = DocsJobSteps.toMain()
        StartFlow.tap(DocsJobSteps.row(DocsJobSteps.homeList(main), name))
        val documents = StartFlow.next() as DocumentsActivity
        // The first row's image_preview view opens the page, not the row itself.
        StartFlow.tap(DocsJobSteps.row(documents.findViewById(R.id.images_recycler), 0).findViewById<View>(R.id.image_preview))
        val preview = StartFlow.next() as PreviewActivity
        StartFlow.click(preview, "button_ocr")
        // The next activity is polled for up to 30 s, calling StartFlow.next(500) each round.
        return waitFor(30) { StartFlow.next(500) } as OcrCompleteActivity
    }

    @Test
    fun aPrintedPageGivesItsWords() {
        document("Letter", "INVOICE PAID IN FULL")
        val ocr = ocrOf("Letter")
        // The words must match exactly, spaces and case included.
        assertEquals("INVOICE PAID IN FULL", ocr.viewBinding.ocrEditText.text.toString())
        assertNull(ocr.supportFragmentManager.findFragmentByTag("blank_ocr"))
    }

    @Test
    fun aBlankPageShowsTheBlankOcrDialog() {
        document("Blank", "")
        val ocr = ocrOf("Blank")
        assertEquals("", ocr.viewBinding.ocrEditText.text.toString())
        assertNotNull(ocr.supportFragmentManager.findFragmentByTag("blank_ocr") as OcrBlankDialog?)
    }
}
