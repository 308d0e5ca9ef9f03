/*
 * Checks the PDF preview of a scanned document. The first test builds Receipt.pdf from the
 * document screen's menu. It then checks the page count and the toolbar title, and exports the
 * file into the app-named folder under the public Downloads directory. The second test sets file
 * times by hand to show that the preview reuses a PDF newer than its folder and rebuilds one that
 * is older. pageCount is the shared wait: it returns the viewer's count once that count is above
 * zero.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPreviewJobTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun pageCount(preview: PdfPreviewActivity): Int {
        val viewer = PdfJobSteps.view(preview, "pdf_view") as PDFView
        // A count of 0 means the viewer has not loaded yet; if waitFor runs out of tries, the 0 is
        // returned for the assertion to report.
        PdfJobSteps.waitFor { viewer.pageCount > 0 }
        return viewer.pageCount
    }

    /** Job 8: a document's PDF button builds <name>.pdf and shows it under its name; its save button exports it. */
    @Test
    fun previewsADocumentAsAPdfAndExportsIt() {
        PdfJobSteps.document("Receipt", 2)
        val docs = PdfJobSteps.openDocument(PdfJobSteps.toMain(), "Receipt")
        StartFlow.menu(docs, "item_pdf")
        val preview = StartFlow.next() as PdfPreviewActivity
        assertEquals(2, pageCount(preview))
        val toolbar = PdfJobSteps.view(preview, "toolbar") as ViewGroup
        // Only the toolbar's direct children that are shown TextViews count, so a hidden title
        // view adds no second entry.
        val titles = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().filter { it.isShown }
        assertEquals(listOf("Receipt"), titles.map { it.text.toString() })
        val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Receipt.pdf")
        assertEquals(2, PDDocument.load(pdf).use { it.numberOfPages })

        StartFlow.menu(preview, "item_save")
        PdfJobSteps.run()
        // The save menu item opens a bottom sheet under this tag, and its btn_save starts the
        // export.
        val sheet = PdfJobSteps.dialog(preview, "Modal Preview Bottom Sheet")
        StartFlow.tap(PdfJobSteps.view(sheet.requireView(), "btn_save"))
        // The toast is the signal that the export is written, so the exported file is read only
        // after it appears.
        PdfJobSteps.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Saved to") == true }
        val exported = File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name)), "Receipt.pdf")
        assertEquals(2, PDDocument.load(exported).use { it.numberOfPages })
    }

    @Test
    fun aPdfNewerThanItsDocumentIsShownAsItIsAnOlderOneIsRebuilt() {
        // The folder's time lies between the two PDF times set below, making one PDF newer and the
        // other older than its document.
        val folder = PdfJobSteps.document("Receipt", 2).apply { setLastModified(1_000_000_000_000L) }
        val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Receipt.pdf")
        // A one-page PDF at the expected path: one page in the viewer means it was shown as is,
        // two pages mean it was rebuilt from the two images.
        PDDocument().use { doc -> doc.addPage(PDPage()); doc.save(pdf) }
        val open = Intent(app, PdfPreviewActivity::class.java).putExtra("uri", folder.path)

        pdf.setLastModified(2_000_000_000_000L)
        assertEquals(1, pageCount(StartFlow.start(open) as PdfPreviewActivity))

        pdf.setLastModified(500_000_000_000L)
        assertEquals(2, pageCount(StartFlow.start(open) as PdfPreviewActivity))
        // The rebuild replaces the file on disk, not only what the viewer shows.
        assertEquals(2, PDDocument.load(pdf).use { it.numberOfPages })
    }
}
