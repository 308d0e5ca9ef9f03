/*
 * Follows signing from the Tools tab. A one-page white document is picked, the signing screen
 * opens, and a stroke is drawn on the signature pad and saved. The signature is then placed on the
 * page. The pad's result is handed back to the signing screen with receiveResult, matched to the
 * request intent peeked before the pad starts. darkPixels counts dark sampled pixels inside or
 * outside the lower right quarter, so the checks prove the ink lands only there. A second start of
 * the signing screen checks that the saved signature is listed and chosen.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignJobTest {

    /** Draws one stroke across the pad, as a finger does. */
    private fun draw(pad: View) {
        // All events share the down time t and each move comes 16 ms after the last, so over 20
        // moves the stroke runs from x 40 to 240 while y swings between 60 and 92.
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        for (i in 1..20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, 40f + i * 10, 60f + (i % 5) * 8, 0))
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 240f, 80f, 0))
    }

    /** Dark pixels of the page, in its lower right part (where a new signature goes) or elsewhere. */
    private fun darkPixels(file: File, lowerRight: Boolean): Int {
        val page = BitmapFactory.decodeFile(file.path)
        var count = 0
        // Every second pixel in each direction is sampled, and a pixel counts as dark when its red
        // channel is below 100.
        for (y in 0 until page.height step 2) for (x in 0 until page.width step 2) {
            // The corner lies strictly past the midpoint on both axes; for a 600 by 800 page that
            // means x above 300 and y above 400.
            val inCorner = x > page.width / 2 && y > page.height / 2
            if (inCorner == lowerRight && Color.red(page.getPixel(x, y)) < 100) count++
        }
        return count
    }

    @Test
    fun drawsASignatureAndPlacesItOnAPage() {
        val app = RuntimeEnvironment.getApplication()
        val page = File(PdfJobSteps.document("Lease", 1), "1.jpg")
        // The fresh white page must start with no dark pixels in the corner, so any later count
        // comes from the signature.
        assertEquals(0, darkPixels(page, true))
        // From the start: Tools' sign, the picked document, its page, the signing screen.
        val picker = PdfJobSteps.openTool(PdfJobSteps.toMain(), "sign")
        val docs = PdfJobSteps.view(picker, "dir_recycler") as RecyclerView
        // Only one document exists, so row 0 is Lease once its view holder is laid out.
        PdfJobSteps.waitFor { docs.findViewHolderForAdapterPosition(0) != null }
        StartFlow.tap(docs.findViewHolderForAdapterPosition(0)!!.itemView)
        val screen = StartFlow.followTo(StartFlow.next()!!, AddSignActivity::class.java)

        StartFlow.click(screen, "add_sign_button")
        // Peeked, not taken, so the request stays queued for StartFlow.next to start the pad, and
        // is kept to be answered below.
        val request = shadowOf(app).peekNextStartedActivity()
        val pad = StartFlow.next() as SignatureActivity
        draw(PdfJobSteps.view(pad, "signature_pad"))
        StartFlow.click(pad, "save_button")
        // Saving writes exactly one file into the signatures folder under Pictures and finishes
        // the pad.
        PdfJobSteps.waitFor { pad.isFinishing }
        val signatures = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "signatures")
        assertEquals(1, signatures.listFiles()!!.size)
        // The pad's result code and intent are delivered to the signing screen against the request
        // that started the pad.
        shadowOf(screen).receiveResult(request, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        StartFlow.idle()

        val list = PdfJobSteps.view(screen, "sign_recycler_view") as RecyclerView
        assertEquals(1, list.adapter!!.itemCount)
        // The tap goes to the row's sign_preview view, not to the row itself.
        StartFlow.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(
            screen.resources.getIdentifier("sign_preview", "id", screen.packageName)
        ))
        // Choosing a signature loads its bitmap into the view model; the wait makes sure a bitmap
        // is set before save runs.
        PdfJobSteps.waitFor { screen.signViewModel.signBitmap.value != null }
        StartFlow.idle()
        StartFlow.click(screen, "save_button")
        PdfJobSteps.waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue("the signature is drawn on the page", darkPixels(page, true) > 20)
        // No dark pixels outside the corner: the signature lands only in the lower right quarter.
        assertEquals(0, darkPixels(page, false))

        // The saved signature is listed, and chosen, the next time.
        val again = StartFlow.start(Intent(app, AddSignActivity::class.java).putExtra("fileSource", page.path)) as AddSignActivity
        assertEquals(1, (PdfJobSteps.view(again, "sign_recycler_view") as RecyclerView).adapter!!.itemCount)
        PdfJobSteps.waitFor { again.signViewModel.signBitmap.value != null }
        assertTrue(again.signViewModel.signBitmap.value != null)
    }
}
