/*
 * Builds small PDFs with pdfbox-android, optionally password-protected, and passes them to the
 * Tools convert flow through PdfJobSteps. The .docx path comes from ConvertCompletedActivity's
 * "path" extra and is read with Apache POI to check the text. The locked-PDF test first enters a
 * wrong password and checks that the dialog stays and no screen starts. It then enters the right
 * password and expects the converted text.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.widget.EditText
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertJobTest {

    /** A PDF with one line of text on each page. */
    private fun pdfWithText(file: File, vararg lines: String, password: String? = null): File {
        // Must run before a font is used, because it loads pdfbox's resources through the
        // application.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        PDDocument().use { doc ->
            for (line in lines) {
                // One page per line, so two lines give a two-page document.
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page).use { text ->
                    text.beginText()
                    text.setFont(PDType1Font.HELVETICA, 14f)
                    // Points measured from the lower-left corner: 72 is one inch from the left,
                    // and 700 is near the top of the default 612 by 792 page.
                    text.newLineAtOffset(72f, 700f)
                    text.showText(line)
                    text.endText()
                }
            }
            // The owner and user passwords are the same, and a default AccessPermission grants
            // every permission; only opening the file needs the password.
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()))
            // Saved inside use, so the document is closed after saving and on failure.
            doc.save(file)
        }
        return file
    }

    /** Job 15: Tools' convert, a picked PDF becomes a .docx holding its text. */
    @Test
    fun convertsAPdfIntoAWordDocumentWithItsText() {
        // The output takes the input's base name, so Minutes.pdf must become Minutes.docx.
        val pdf = pdfWithText(File(RuntimeEnvironment.getApplication().cacheDir, "Minutes.pdf"), "Quarterly figures", "Next meeting in May")
        val done = PdfJobSteps.pickPdf(PdfJobSteps.toMain(), "convert", pdf) as ConvertCompletedActivity
        assertTrue(done.intent.getStringExtra("path")!!.endsWith("Minutes.docx"))
        val text = docxText(done)
        assertTrue(text, "Quarterly figures" in text && "Next meeting in May" in text)
    }

    private fun docxText(done: ConvertCompletedActivity): String =
        XWPFDocument(File(done.intent.getStringExtra("path")!!).inputStream()).use { word -> word.paragraphs.joinToString("\n") { it.text } }

    @Test
    fun aLockedPdfAsksForItsPasswordAndRefusesAWrongOne() {
        val app = RuntimeEnvironment.getApplication()
        val pdf = pdfWithText(File(app.cacheDir, "Salaries.pdf"), "Salary table", password = "secret")
        val main = PdfJobSteps.toMain()
        PdfJobSteps.pick(main, "convert", pdf)
        PdfJobSteps.waitFor { main.supportFragmentManager.findFragmentByTag("pass_dialog") != null }
        val ask = PdfJobSteps.dialog(main, "pass_dialog")
        val field = PdfJobSteps.view(ask.dialog!!.window!!.decorView, "passwordEditText") as EditText

        field.setText("guess")
        StartFlow.tap(PdfJobSteps.view(ask.dialog!!.window!!.decorView, "setPassBtn"))
        // Waits for the unlock attempt to end, then runs 500 ms more so a screen started late
        // would still be caught below.
        PdfJobSteps.waitFor { !(ask as app.dialog2.PasswordDialogFragment).unlocking }
        PdfJobSteps.run(500)
        assertTrue("the dialog stays for another try", ask.isAdded)
        // Empties the whole queue of started intents; an entry with a component would be a new
        // screen, and none may exist.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null })

        field.setText("secret")
        StartFlow.tap(PdfJobSteps.view(ask.dialog!!.window!!.decorView, "setPassBtn"))
        // The right password continues to the completed screen, with the same text check as the
        // first test.
        val done = PdfJobSteps.nextScreen() as ConvertCompletedActivity
        assertTrue("Salary table" in docxText(done))
    }
}
