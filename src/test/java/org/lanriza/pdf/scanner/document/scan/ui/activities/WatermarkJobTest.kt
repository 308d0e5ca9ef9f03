/*
 * Drives the watermark tool end to end from the main screen. A two-page document is made and
 * picked from the tool's list, then given red "CONFIDENTIAL" text in the settings sheet, then
 * exported. The test opens the resulting PDF with PdfBox and checks each page's size. It also
 * checks that the single image drawn on each page carries enough red, as counted by redPixels.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkJobTest {

    /**
     * Counts strongly red pixels on a grid of every fourth column and row, so only one pixel in 16
     * is read: a 1000 x 1000 image gives 250 x 250 = 62,500 samples. A sample counts when red is
     * above 180 and green and blue are both below 120.
     */
    private fun redPixels(image: Bitmap): Int {
        var count = 0
        for (y in 0 until image.height step 4) for (x in 0 until image.width step 4) {
            val p = image.getPixel(x, y)
            if (Color.red(p) > 180 && Color.green(p) < 120 && Color.blue(p) < 120) count++
        }
        return count
    }

    @Test
    fun watermarksATwoPageDocumentIntoALetterPdf() {
        PdfJobSteps.document("Contract", 2)
        val picker = PdfJobSteps.openTool(PdfJobSteps.toMain(), "watermark")
        val list = PdfJobSteps.view(picker, "dir_recycler") as androidx.recyclerview.widget.RecyclerView
        // Rows are bound after the list lays out, so the first view holder stays null until the
        // looper has run.
        PdfJobSteps.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        StartFlow.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The picked document opens its pages, then its first page, then the watermark screen.
        val activity = StartFlow.followTo(StartFlow.next()!!, WatermarkActivity::class.java)
        // The settings sheet opens with the screen: text, then the red swatch, then OK.
        val sheet = activity.supportFragmentManager.findFragmentByTag("watermark_setting")!!.requireView()
        sheet.findViewById<EditText>(activity.resources.getIdentifier("text", "id", activity.packageName)).setText("CONFIDENTIAL")
        StartFlow.tap(sheet.findViewById<android.view.View>(activity.resources.getIdentifier("color4", "id", activity.packageName)))
        StartFlow.tap(sheet.findViewById<android.view.View>(activity.resources.getIdentifier("confirm", "id", activity.packageName)))
        PdfJobSteps.run()
        StartFlow.tap(PdfJobSteps.view(activity, "done"))
        val pdf = File(activity.cacheDir, "Contract.pdf")
        // Both must hold: the file named after the document in the cache directory, and no
        // progress dialog left on the activity.
        PdfJobSteps.waitFor { pdf.exists() && activity.progressDialog == null }
        PDDocument.load(pdf).use { document ->
            assertEquals(2, document.numberOfPages)
            for (page in document.pages) {
                // 612 by 792 PDF points is 8.5 by 11 inches at 72 points per inch, with half a
                // point of slack.
                assertEquals(612f, page.mediaBox.width, 0.5f)
                assertEquals(792f, page.mediaBox.height, 0.5f)
                // single() fails the test unless the page holds exactly one image XObject, so the
                // red must be in that image's own pixels.
                val image = page.resources.xObjectNames.map { page.resources.getXObject(it) }
                    .filterIsInstance<PDImageXObject>().single().image
                assertTrue("the page carries the watermark's colour", redPixels(image) > 50)
            }
        }
    }
}
