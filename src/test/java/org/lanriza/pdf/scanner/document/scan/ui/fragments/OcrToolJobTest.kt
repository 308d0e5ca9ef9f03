/*
 * Runs the text-recognition tool from the Tools tab. A drawn photo of a printed line is handed
 * over through a system property, and one shot is taken in OCR mode. After the crop step, the
 * recognised text is checked in the editor, on the clipboard and in the share intent. Each wait
 * hands waitFor a block that gives null until the awaited state holds, then uses the value it
 * returns.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.filter.CroppingFragment
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfJobSteps
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.ProgramTestRunner
import start.StartFlow
import app.scan.ScanSteps.waitFor

/** Job 3 from the Tools tab: the camera in OCR mode, the crop step, then the page's text to copy and share. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrToolJobTest {

    /** A photo of a white page with a printed line on a dark desk, for the camera stand-in. */
    private fun cameraImage(words: String): File {
        // A 1200 x 1600 dark grey frame with a white sheet from (100, 100) to (1100, 1500), so the
        // page has a clear edge against the desk. The text is black 64-point sans serif with its
        // baseline at y = 500, well inside the sheet.
        val photo = BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB)
        val g = photo.createGraphics()
        g.color = Color(40, 40, 40)
        g.fillRect(0, 0, 1200, 1600)
        g.color = Color.WHITE
        g.fillRect(100, 100, 1000, 1400)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 64)
        g.drawString(words, 180, 500)
        g.dispose()
        // The JPEG is written to a temporary file, and its path is what the test passes on.
        return File.createTempFile("ocrpage", ".jpg").also { ImageIO.write(photo, "jpg", it) }
    }

    @Test
    fun aPhotographedPageGivesItsTextToCopyAndShare() {
        // The camera permission is granted up front, as for a user who has already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Set before the main screen starts, so it holds before the camera screen exists.
        System.setProperty("camerax.image", cameraImage("MEETING AT NOON").path)
        val main = StartFlow.toMain() as FragmentActivity
        PdfJobSteps.tapTool(main, "extractText")
        val camera = StartFlow.next() as CameraActivity
        // one shot in OCR mode opens the editor at once
        waitFor(30) { camera.cameraController.imageCapture }
        StartFlow.click(camera, "ib_create_photo")
        // next(200) gives up after two looper rounds, and the outer wait repeats it until the
        // editor activity starts.
        val edit = waitFor(30) { StartFlow.next(200) } as FragmentActivity
        val crop = waitFor(30) { edit.supportFragmentManager.fragments.filterIsInstance<CroppingFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // Waits until the crop step holds exactly the one photo taken, so Next acts on it.
        waitFor(30) { crop.croppingViewModel.photosState.value.takeIf { it.size == 1 } }
        StartFlow.tap(crop.requireView().findViewById<View>(R.id.next_button))
        val ocr = waitFor(30) { edit.supportFragmentManager.fragments.filterIsInstance<OcrFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val text = ocr.requireView().findViewById<EditText>(R.id.editText)
        // Recognition finishes later than the screen opens; the field starts empty.
        waitFor(30) { text.text.toString().takeIf { it.isNotEmpty() } }
        // The exact comparison means the recognised line must come back with no extra spaces or
        // line breaks.
        assertEquals("MEETING AT NOON", text.text.toString())

        StartFlow.tap(ocr.requireView().findViewById<View>(R.id.copy))
        val clipboard = edit.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("MEETING AT NOON", clipboard.primaryClip!!.getItemAt(0).text.toString())
        StartFlow.tap(ocr.requireView().findViewById<View>(R.id.export))
        // nextStartedActivity takes the latest recorded start: the export's chooser, whose
        // EXTRA_INTENT holds the share intent that carries the text.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("MEETING AT NOON", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
