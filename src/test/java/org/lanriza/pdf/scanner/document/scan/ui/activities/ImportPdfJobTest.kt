/*
 * Drives the PDF import from the Tools tab end to end. A two-page PDF is written into the cache
 * with PdfBox, handed to the system picker through PdfJobSteps.pickPdf, and then checked both on
 * disk and on screen. The document folder must reach three entries, two of them the page images
 * 1.jpg and 2.jpg. After that, the bottom sheet's first child must hold one view per page.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Environment
import android.view.ViewGroup
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportPdfJobTest {

    /** Job 14: Tools' import, a picked two-page PDF becomes a document of two page images. */
    @Test
    fun importsATwoPagePdfAsADocument() {
        val app = RuntimeEnvironment.getApplication()
        val pdf = File(app.cacheDir, "Statement.pdf")
        PDDocument().use { doc -> repeat(2) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val screen = PdfJobSteps.pickPdf(PdfJobSteps.toMain(), "importPdf", pdf)
        assertEquals(ImportPdfActivity::class.java, screen!!.javaClass)
        val doc = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Statement")
        // Three entries, not two: the folder holds one entry besides the two pages, which is why
        // the check below filters by extension.
        PdfJobSteps.waitFor { doc.listFiles()?.size == 3 }
        assertEquals(listOf("1.jpg", "2.jpg"), doc.list()!!.filter { it.endsWith(".jpg") }.sorted())
        // The imported pages then show in the bottom sheet, on a screen that stays open.
        val importing = screen as ImportPdfActivity
        PdfJobSteps.waitFor { importing.supportFragmentManager.findFragmentByTag(PdfImportBottomSheet.TAG) != null }
        assertFalse(importing.isFinishing)
        val sheet = PdfJobSteps.dialog(importing, PdfImportBottomSheet.TAG).requireView() as ViewGroup
        // The two children of the sheet's first group match the two imported pages.
        assertEquals(2, (sheet.getChildAt(0) as ViewGroup).childCount)
    }
}
