package app.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.filter.CroppingFragment
import app.filter.ScanFilterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.App
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ProgramTestRunner
import start.StartFlow
import java.io.File
import java.time.Duration

/** Job 1 from the program's start: pages captured with the camera become a new document. */
@RunWith(ProgramTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanJobTest {
    /** Failures of the screens' coroutines, which would otherwise pass unseen. */
    private val failures = ArrayList<Throwable>()

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures.add(e) }
    }

    @After
    fun noFailures() {
        failures.firstOrNull()?.let { throw AssertionError("a screen failed", it) }
    }

    /** A photo of a white page with a line of text on a dark desk, for the camera stand-in. */
    private fun cameraImage(): File {
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(40, 40, 40))
        val page = Path().apply { moveTo(100f, 120f); lineTo(500f, 100f); lineTo(520f, 700f); lineTo(80f, 680f); close() }
        canvas.drawPath(page, Paint().apply { color = Color.WHITE })
        canvas.drawRect(160f, 300f, 440f, 330f, Paint().apply { color = Color.BLACK })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "desk.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Lets the main looper and the background work run until [done] holds. */
    private fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun <T : Any> waitFor(seconds: Int = 20, find: () -> T?): T {
        var found: T? = null
        waitUntil(seconds) { found = find(); found != null }
        return found!!
    }

    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed } }

    /** Clicks the view with the given id name inside a fragment's own view. */
    private fun click(fragment: Fragment, idName: String) {
        val id = fragment.resources.getIdentifier(idName, "id", fragment.requireContext().packageName)
        fragment.requireView().findViewById<View>(id).performClick()
        StartFlow.idle()
    }

    @Test
    fun twoCapturedPagesBecomeANewDocument() {
        System.setProperty("camerax.image", cameraImage().absolutePath)
        // TODO: StartFlow.launch() through the first start once the start works
        val main = StartFlow.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        StartFlow.click(main, "fabBtn")
        StartFlow.click(main, "camera")
        val camera = StartFlow.next() as CameraActivity
        repeat(2) { taken ->
            StartFlow.click(camera, "ib_create_photo")
            waitUntil { camera.scanSession.photos.value.size == taken + 1 }
        }
        // The page thumbnail opens the editor: the crop step, then the filter step.
        camera.bindings.preview.root.performClick()
        val edit = StartFlow.next() as FragmentActivity
        val crop = shown<CroppingFragment>(edit)
        waitUntil { crop.croppingViewModel.photosState.value.size == 2 }
        click(crop, "next_button")
        val filter = shown<ScanFilterFragment>(edit)
        waitUntil { filter.requireView().findViewById<View>(filter.resources.getIdentifier("next_button", "id", edit.packageName)).hasOnClickListeners() }
        click(filter, "next_button")
        var next: Activity? = null
        waitUntil(30) { next = StartFlow.next(); next != null }
        val complete = StartFlow.followTo(next!!, ScanCompleteActivity::class.java)

        val folder = File(complete.dirPath)
        assertEquals(File(main.getRoot2()!!), folder.parentFile)
        for (page in listOf("1.jpg", "2.jpg")) {
            assertTrue(File(folder, "originals/$page").isFile)
            // The page was cut out of the photo: no desk is left at its edges, the text is there.
            val saved = BitmapFactory.decodeFile(File(folder, page).path)
            val edge = saved.getPixel(saved.width / 2, 3)
            assertTrue("desk left on $page", Color.red(edge) > 180)
            val darkest = (0 until saved.height).minOf { Color.red(saved.getPixel(saved.width / 2, it)) }
            assertTrue("no text on $page", darkest < 80)
        }
        assertTrue(File(folder, "preview.png").isFile)
    }
}
