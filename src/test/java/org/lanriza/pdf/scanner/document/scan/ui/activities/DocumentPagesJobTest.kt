package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import files.DocsJobSteps
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import start.ProgramTestRunner
import start.StartFlow

/** Job 5: a document's pages - open it from the Home list, delete a page, open a page. */
@RunWith(ProgramTestRunner::class)
class DocumentPagesJobTest {

    private fun openFromHome(name: String): DocumentsActivity {
        val main = DocsJobSteps.toMain()
        DocsJobSteps.row(DocsJobSteps.homeList(main), name).performClick()
        return StartFlow.next() as DocumentsActivity
    }

    @Test
    fun deletingAPageRenumbersTheOnesAfterIt() {
        val doc = DocsJobSteps.document("Contract", 3)
        val third = File(doc, "3.jpg").readBytes()
        val thirdOriginal = File(doc, "originals/3.jpg").readBytes()

        val pages = openFromHome("Contract")
        val grid = pages.findViewById<RecyclerView>(R.id.images_recycler)
        // Three pages and the add-pages cell.
        assertEquals(4, grid.adapter!!.itemCount)
        DocsJobSteps.row(grid, 1).findViewById<View>(R.id.delete).performClick()
        DocsJobSteps.run()
        (DocsJobSteps.dialog(pages, "delete_page").dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        DocsJobSteps.waitFor { !File(doc, "3.jpg").exists() }

        assertEquals(listOf("1.jpg", "2.jpg"), DocsJobSteps.pages(doc))
        assertArrayEquals(third, File(doc, "2.jpg").readBytes())
        assertArrayEquals(thirdOriginal, File(doc, "originals/2.jpg").readBytes())
        assertEquals(3, grid.adapter!!.itemCount)
    }

    @Test
    fun aTappedPageOpensInThePreviewAtItsNumber() {
        DocsJobSteps.document("Contract", 3)
        val pages = openFromHome("Contract")
        val grid = pages.findViewById<RecyclerView>(R.id.images_recycler)
        DocsJobSteps.row(grid, 2).findViewById<View>(R.id.image_preview).performClick()

        val preview = StartFlow.next() as PreviewActivity
        assertEquals("3/3", preview.findViewById<TextView>(R.id.page_number).text.toString())
    }
}
