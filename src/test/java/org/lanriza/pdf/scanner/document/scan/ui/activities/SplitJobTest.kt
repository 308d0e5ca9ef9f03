/*
 * Splits a four-page PDF picked through the Tools tab into two parts of two pages each. pick waits
 * for the page list to hold all four pages, then scrolls to each given index and ticks its
 * checkBox. The test picks positions 0 and 1, continues, adds a part with the toolbar button and
 * picks 2 and 3. After two more Continue clicks, the success screen receives the part paths in its
 * files extra. Each part is loaded with PdfBox, and the result list is read row by row.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplitJobTest {

    private fun pick(screen: SplittingActivity, vararg pages: Int) {
        val list = PdfJobSteps.view(screen, "pagesRecycler") as RecyclerView
        // The 4 matches the PDF this test builds; a PDF with another page count would never
        // satisfy the wait.
        PdfJobSteps.waitFor { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        for (page in pages) {
            // Positions are zero-based, so pages 1-2 of the PDF are positions 0 and 1.
            list.scrollToPosition(page)
            PdfJobSteps.run()
            StartFlow.tap(PdfJobSteps.view(list.findViewHolderForAdapterPosition(page)!!.itemView, "checkBox"))
        }
        PdfJobSteps.run()
    }

    /** Job 13: Tools' split, a picked four-page PDF, pages 1-2 as one part and 3-4 as another. */
    @Test
    fun splitsAFourPagePdfIntoTheChosenParts() {
        val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "Book.pdf")
        PDDocument().use { doc -> repeat(4) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val screen = PdfJobSteps.pickPdf(PdfJobSteps.toMain(), "splitPdf", pdf) as SplittingActivity
        pick(screen, 0, 1)
        StartFlow.click(screen, "continueBtn")
        // The toolbar's add button picks the next part.
        StartFlow.click(screen, "toolbarBtn")
        pick(screen, 2, 3)
        StartFlow.click(screen, "continueBtn")
        StartFlow.click(screen, "continueBtn")
        val success = PdfJobSteps.nextScreen() as SplitSuccessActivity
        val parts = success.intent.getStringArrayListExtra("files")!!.map { File(it) }
        // Each part has two pages, in the order of the files extra.
        assertEquals(listOf(2, 2), parts.map { part -> PDDocument.load(part).use { it.numberOfPages } })
        // The result lists the parts, one row each.
        val rows = PdfJobSteps.view(success, "recycler") as RecyclerView
        PdfJobSteps.run()
        // The rows must show the part file names in the same order as the extra.
        assertEquals(parts.map { it.name }, PdfJobSteps.rowTexts(rows, "name"))
    }
}
