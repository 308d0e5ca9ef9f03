/*
 * Merges two scanned documents from the Tools tab and follows the result into the PDF viewer.
 * PdfJobSteps.document writes a two-page and a three-page folder, and the merge screen's list is
 * tapped row by row. Two Continue clicks lead through the list of picked files to the name dialog.
 * Confirming the dialog starts MergeSuccessActivity with the merged file's path in the "path"
 * extra. The 2 + 3 pages must give 5 pages, both in PdfBox and in the viewer opened from the
 * success screen.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeSuccessActivity
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MergeJobTest {

    /** Jobs 12 and 24: Tools' merge joins two documents into one PDF, which then opens in the PDF screen. */
    @Test
    fun mergesTwoDocumentsIntoOnePdfAndOpensIt() {
        // As on a device, the public folders (Documents/merge) lie on the external storage that
        // the FileProvider's external-path names (the host keeps them apart by default).
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).parentFile!!.toPath()
        )
        PdfJobSteps.document("Invoice", 2)
        PdfJobSteps.document("Receipt", 3)
        val merge = PdfJobSteps.openTool(PdfJobSteps.toMain(), "mergePdf") as MergeActivity
        val list = PdfJobSteps.view(merge, "dir_recycler") as RecyclerView
        // Both folders must be listed before any row is tapped, since the loop below reads
        // itemCount only once.
        PdfJobSteps.waitFor { list.adapter?.itemCount == 2 }
        for (i in 0 until list.adapter!!.itemCount) {
            // A row that is off screen has no view holder, so it is scrolled into place and the
            // looper is run before findViewHolderForAdapterPosition is called.
            list.scrollToPosition(i)
            PdfJobSteps.run()
            StartFlow.tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        PdfJobSteps.run()
        // Continue shows the picked files, one row each; continue again asks for the name.
        StartFlow.click(merge, "continueBtn")
        val picked = PdfJobSteps.view(merge, "recycler") as RecyclerView
        // Sorted, so the check holds whatever order the picked rows come in.
        assertEquals(listOf("Invoice", "Receipt"), PdfJobSteps.rowTexts(picked, "itemTitle").sorted())
        StartFlow.click(merge, "continueBtn")
        val nameDialog = PdfJobSteps.dialog(merge, "set_file_name")
        // The confirm button lives in the dialog window's own view tree, not in the activity's, so
        // it is looked up from the window's decor view.
        StartFlow.tap(PdfJobSteps.view(nameDialog.dialog!!.window!!.decorView, "confirmBtn"))
        val success = PdfJobSteps.nextScreen() as MergeSuccessActivity
        val merged = File(success.intent.getStringExtra("path")!!)
        assertEquals(5, PDDocument.load(merged).use { it.numberOfPages })

        StartFlow.click(success, "open")
        val open = StartFlow.next() as PdfOpenActivity
        val viewer = PdfJobSteps.view(open, "pdfViewer") as PDFView
        PdfJobSteps.waitFor { viewer.pageCount == 5 }
        assertEquals(5, viewer.pageCount)
        assertEquals(View.VISIBLE, viewer.visibility)
    }
}
