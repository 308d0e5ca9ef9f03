/*
 * Runs the camera path end to end. A desk photo is written to the cache and its path is set in the
 * camerax.image system property. The camera screen captures two pages, and cropFilterSave crops
 * them, turns the second and saves. Uncaught exceptions on the test thread are gathered in
 * failures during the test and rethrown after it, so a failing screen coroutine fails the test.
 * The saved folder must sit under the main screen's root and hold cut-out pages with their text,
 * the second one on its side.
 */
package app.scan

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import app.scan.ScanSteps.click
import app.scan.ScanSteps.cropFilterSave
import app.scan.ScanSteps.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.ProgramTestRunner
import start.StartFlow
import java.io.File

/** Job 1 from the program's start: pages captured with the camera become a new document. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanJobTest {
    /** Failures of the screens' coroutines, which would otherwise pass unseen. */
    private val failures = ArrayList<Throwable>()

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The handler is set on the running thread, where the main looper's work runs, and it only
        // records; noFailures reports what it caught.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures.add(e) }
    }

    @After
    fun noFailures() {
        // Only the first failure is rethrown, as the cause of the AssertionError.
        failures.firstOrNull()?.let { throw AssertionError("a screen failed", it) }
    }

    @Test
    fun twoCapturedPagesBecomeANewDocument() {
        val photo = ScanSteps.deskPhoto(File(RuntimeEnvironment.getApplication().cacheDir, "desk.jpg"))
        // Set before the camera screen starts and cleared only after the save.
        System.setProperty("camerax.image", photo.absolutePath)
        val main = StartFlow.toMain() as MainActivity
        StartFlow.click(main, "fabBtn")
        StartFlow.click(main, "camera")
        val camera = StartFlow.next() as CameraActivity
        // The shutter works once the camera shows its picture; the user presses it once the frame has found the page.
        waitUntil { camera.cameraModel.imageCapture != null && camera.cameraModel.documentFound }
        StartFlow.idle()
        // taken is 0 and then 1, so the waits are for one and then two photos in the session.
        repeat(2) { taken ->
            StartFlow.click(camera, "ib_create_photo")
            waitUntil { camera.scanSession.photos.value.size == taken + 1 }
        }
        // The page thumbnail opens the editor: the crop step (the second page turned), then the filter step.
        StartFlow.tap(camera.bindings.preview.root)
        val complete = cropFilterSave(StartFlow.next() as FragmentActivity, pages = 2, turnLast = true)
        System.clearProperty("camerax.image")

        val folder = File(complete.dirPath)
        // The document is made in the main screen's current root folder.
        assertEquals(File(main.getRoot2()!!), folder.parentFile)
        for (page in listOf("1.jpg", "2.jpg")) {
            assertTrue(File(folder, "originals/$page").isFile)
            // The page was cut out of the photo: no desk is left at its edges, the text is there.
            val saved = BitmapFactory.decodeFile(File(folder, page).path)
            val edge = saved.getPixel(saved.width / 2, 3)
            assertTrue("desk left on $page", Color.red(edge) > 180)
            // The second page was turned: it lies on its side, its line of text across the middle row.
            assertEquals(page == "2.jpg", saved.width > saved.height)
            // On an upright page the text bar is horizontal, so the middle column crosses it; on a
            // turned page it is vertical, so the middle row crosses it. The smaller of the two
            // minima covers either case, and black text reads near 0 against the limit of 80.
            val darkest = (0 until saved.height).minOf { Color.red(saved.getPixel(saved.width / 2, it)) }
            val darkestAcross = (0 until saved.width).minOf { Color.red(saved.getPixel(it, saved.height / 2)) }
            assertTrue("no text on $page", minOf(darkest, darkestAcross) < 80)
        }
        assertTrue(File(folder, "preview.png").isFile)
    }
}
