package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplitJobTest {

    private fun pick(screen: SplittingActivity, vararg pages: Int) {
        val list = PdfJobSteps.view(screen, "pagesRecycler") as RecyclerView
        PdfJobSteps.waitFor { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        println("PROBE list count=${list.adapter?.itemCount} w=${list.width} h=${list.height} lm=${list.layoutManager} children=${list.childCount} thumbs=${screen.viewModel.thumbnails.size} shown=${list.isShown} frag=${screen.currentFragment}")
        for (page in pages) {
            list.scrollToPosition(page)
            PdfJobSteps.run()
            list.findViewHolderForAdapterPosition(page)!!.itemView
                .findViewById<android.view.View>(screen.resources.getIdentifier("pageFrame", "id", screen.packageName)).performClick()
        }
        PdfJobSteps.run()
    }

    @Test
    fun splitsAFourPagePdfIntoTheChosenParts() {
        val app = RuntimeEnvironment.getApplication()
        val pdf = File(app.cacheDir, "Book.pdf")
        PDDocument().use { doc -> repeat(4) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val screen = StartFlow.start(Intent(app, SplittingActivity::class.java).putExtra("uri", android.net.Uri.fromFile(pdf).toString())) as SplittingActivity
        pick(screen, 0, 1)
        println("PROBE a ${StartFlow.visibleTexts(screen)} ${screen.viewModel.thumbnails.map { it.selected }}")
        PdfJobSteps.view(screen, "continueBtn").performClick()
        PdfJobSteps.run()
        PdfJobSteps.view(screen, "toolbarBtn").performClick()
        PdfJobSteps.run()
        pick(screen, 2, 3)
        PdfJobSteps.view(screen, "continueBtn").performClick()
        PdfJobSteps.run()
        println("PROBE b ${StartFlow.visibleTexts(screen)}")
        PdfJobSteps.view(screen, "continueBtn").performClick()
        PdfJobSteps.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val success = StartFlow.next() as SplitSuccessActivity
        val parts = success.intent.getStringArrayListExtra("files")!!.map { File(it) }
        assertEquals(listOf(2, 2), parts.map { part -> PDDocument.load(part).use { it.numberOfPages } })
    }
}
