/*
 * Runs one page of a stored document through the preview's crop, filter and save steps, checking
 * the written JPEG after each. It then tests every image filter on a drawn page with uneven
 * lighting and a dark text bar. OpenCV's native library is loaded before each test. Uncaught
 * exceptions on the test thread are collected and rethrown afterwards, so a failing screen fails
 * the test. Screens started for a result get that result handed back by finishInto, since the test
 * drives both ends.
 */
package app.scan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterFragment
import app.proto.getStorageRootPath
import app.scan.ScanSteps.clickText
import app.scan.ScanSteps.nextScreen
import app.scan.ScanSteps.view
import app.scan.ScanSteps.waitUntil
import filters.AdaptiveThresholdFilter
import filters.BlurFilter
import filters.BwFilter2
import filters.ContourFilter
import filters.EdgeFilter
import filters.ImageFilter
import filters.OriginalFilter
import filters.PipelineFilter
import filters.SmoothFilter
import filters.SuperFilter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity
import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.ProgramTestRunner
import start.StartFlow

/** Job 6 from the program's start (crop, rotate, filter and save one page), then the filters' rules on real pixels. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPageJobTest {
    /**
     * Filled by the uncaught-exception handler set in loadOpenCv and checked after every test.
     */
    private val failures = ArrayList<Throwable>()

    @Before
    fun loadOpenCv() {
        System.loadLibrary("opencv_java4")
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures.add(e) }
    }

    @After
    fun noFailures() {
        // Only the first failure is rethrown, as the cause of an AssertionError.
        failures.firstOrNull()?.let { throw AssertionError("a screen failed", it) }
    }

    /** A finger on [view], moved by (dx, dy) and lifted. */
    private fun drag(view: View, dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        // All three events share the down time; the move comes 50 ms later and the lift 100 ms
        // later, both at the shifted point.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0))
        // Lets the screen handle the drag before the next step.
        StartFlow.idle()
    }

    /** The screen the program starts for a result, and that result handed back to [caller]. */
    private fun finishInto(caller: Activity, screen: Activity, started: android.content.Intent) {
        waitUntil { screen.isFinishing }
        // The finished screen's result code and intent are handed to the caller through
        // receiveResult, which matches them to the started intent.
        shadowOf(caller).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        StartFlow.idle()
    }

    @Test
    fun aPageIsCroppedTurnedFilteredAndSavedFromItsPreview() {
        val app = RuntimeEnvironment.getApplication()
        val doc = File(app.getStorageRootPath(), "Receipt")
        // The desk photo is written as page 1 and copied into originals/, so the document has both
        // files.
        ScanSteps.deskPhoto(File(doc, "1.jpg")).copyTo(File(doc, "originals/1.jpg"))
        val main = StartFlow.toMain()
        clickText(main, "Receipt")
        val documents = nextScreen()
        // Waits until the document screen's list has laid out its first row.
        val row = ScanSteps.waitFor { (view(documents.window.decorView, "images_recycler") as RecyclerView).getChildAt(0) }
        StartFlow.tap(view(row, "image_preview"))
        val preview = nextScreen() as PreviewActivity

        // Crop: the corners put on the page, the page turned right, saved.
        StartFlow.click(preview, "button_crop_image")
        // Peeked, not taken, so the intent stays for nextScreen and is also kept for finishInto.
        val cropIntent = shadowOf(app).peekNextStartedActivity()
        val crop = nextScreen() as CropActivity
        val polygon = view(crop.window.decorView, "polygon_view") as PolygonView
        // Dragging needs the polygon shown and its points computed.
        waitUntil { polygon.visibility == View.VISIBLE && crop.cropViewModel.points.value != null }
        // The corners start at the picture's edges: each is dragged onto the page (a little inside it).
        val ratio = crop.cropViewModel.scale / 800f
        val page = listOf(PointF(125f, 145f), PointF(475f, 125f), PointF(495f, 675f), PointF(105f, 655f))
        listOf(polygon.topLeftCorner, polygon.topRightCorner, polygon.bottomRightCorner, polygon.bottomLeftCorner).forEachIndexed { i, corner ->
            val from = polygon.points[i]
            // Moves each corner by the gap between where it is and where it should be; points
            // follow the same corner order as the list.
            drag(corner, page[i].x * ratio - from.x, page[i].y * ratio - from.y)
        }
        StartFlow.click(crop, "rotate_right_Button")
        // Waits until the turn is recorded and no work is in progress.
        waitUntil { crop.cropViewModel.rotation == 90 && !crop.cropViewModel.busy }
        StartFlow.idle() // the turned picture and its corners reach the screen
        StartFlow.click(crop, "save_button")
        finishInto(preview, crop, cropIntent)
        val cropped = BitmapFactory.decodeFile(File(doc, "1.jpg").path)
        // The page was taller than wide, so a quarter turn makes it wider than tall.
        assertTrue("the page was not turned: ${cropped.width}x${cropped.height}", cropped.width > cropped.height)
        // No desk is left at the edges; the line of text (now upright) crosses the middle.
        assertTrue(Color.red(cropped.getPixel(cropped.width / 2, 3)) > 180)
        assertTrue(Color.red(cropped.getPixel(3, cropped.height / 2)) > 180)
        // The darkest pixel of the middle row must be text, below 80.
        assertTrue((0 until cropped.width).minOf { Color.red(cropped.getPixel(it, cropped.height / 2)) } < 80)

        // Filter: the black and white tile, saved over the page.
        StartFlow.click(preview, "button_filter_set")
        // Kept for handing the filter screen's result back.
        val filterIntent = shadowOf(app).peekNextStartedActivity()
        val filter = nextScreen() as FilterActivity
        ScanSteps.shown<FilterFragment>(filter)
        val tile = view(filter.window.decorView, "filter_bw_container")
        // The tile is tappable only once its click listener is attached.
        waitUntil { tile.hasOnClickListeners() }
        StartFlow.tap(tile)
        StartFlow.idle()
        StartFlow.click(filter, "save_button")
        finishInto(preview, filter, filterIntent)
        val filtered = BitmapFactory.decodeFile(File(doc, "1.jpg").path)
        // Black and white only (but for the JPEG's blur along the text's edges).
        val samples = (0 until filtered.width step 5).flatMap { x -> (0 until filtered.height step 5).map { y -> Color.red(filtered.getPixel(x, y)) } }
        // Fewer than one sample in 50 may lie between 60 and 195.
        assertTrue(samples.count { it in 60..195 } < samples.size / 50)
        // More than 20 dark samples show that the text survived.
        assertTrue(samples.count { it < 60 } > 20)

        // Save: a copy, two thirds the page's size, goes to the pictures folder and the spinner stops.
        StartFlow.click(preview, "button_save_image")
        // The copy goes to an app-named folder under the public Pictures directory.
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name))
        waitUntil { !preview.viewModel.saving && preview.binding.progressBar.visibility != View.VISIBLE }
        // The folder must hold exactly one file; single throws otherwise.
        val copy = BitmapFactory.decodeFile(pictures.listFiles()!!.single().path)
        // Integer math: a 1000-pixel-wide page gives 1000 / 3 * 2 = 666.
        assertEquals(filtered.width / 3 * 2, copy.width)
    }

    /** A page lit unevenly (paper from light to mid gray) with a dark line of "text" across it. */
    private fun page(): Bitmap {
        // A 300x400 page, its paper darkening from left to right, with a dark bar from x 40 to 260
        // and from y 190 to 210.
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val light = Paint().apply { shader = LinearGradient(0f, 0f, 300f, 0f, Color.rgb(235, 230, 220), Color.rgb(170, 165, 160), Shader.TileMode.CLAMP) }
        canvas.drawRect(0f, 0f, 300f, 400f, light)
        canvas.drawRect(40f, 190f, 260f, 210f, Paint().apply { color = Color.rgb(30, 30, 60) })
        return bitmap
    }

    /**
     * The mean of the three channels, from 0 to 255.
     */
    private fun gray(color: Int) = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3

    @Test
    fun everyFilterKeepsTheTextDarkerThanThePaper() {
        val filters = listOf(OriginalFilter(), SmoothFilter(), ContourFilter(), SuperFilter(), PipelineFilter(), BwFilter2(), AdaptiveThresholdFilter(), BlurFilter(), EdgeFilter())
        filters.forEach { filter ->
            val out = filter.processBitmap(page(), false)
            val name = filter.javaClass.simpleName
            assertEquals(name, 300, out.width)
            assertEquals(name, 400, out.height)
            // The text at (150, 200) must be more than 60 gray levels darker than the paper at
            // (150, 100), and the size must stay unchanged.
            assertTrue("$name: text ${Integer.toHexString(out.getPixel(150, 200))} is not darker than the paper ${Integer.toHexString(out.getPixel(150, 100))}", gray(out.getPixel(150, 200)) + 60 < gray(out.getPixel(150, 100)))
        }
    }

    @Test
    fun blackAndWhiteFiltersLeaveOnlyBlackAndWhiteAndGrayLeavesNoColour() {
        listOf<ImageFilter>(EdgeFilter(), AdaptiveThresholdFilter(), BwFilter2(), PipelineFilter()).forEach { filter ->
            val out = filter.processBitmap(page(), false)
            // Every seventh pixel must be near-black (under 9) or near-white (over 246).
            for (x in 0 until 300 step 7) for (y in 0 until 400 step 7) {
                val v = Color.red(out.getPixel(x, y))
                assertTrue("${filter.javaClass.simpleName}: pixel $x,$y is $v", v < 9 || v > 246)
            }
            // The unevenly lit paper is white throughout, the text black.
            assertTrue(Color.red(out.getPixel(280, 100)) > 246)
            assertTrue(Color.red(out.getPixel(150, 200)) < 9)
        }
        val grayOut = BlurFilter().processBitmap(page(), false)
        val c = grayOut.getPixel(20, 20)
        // Red and blue must stay within 8 of each other, so no tint remains.
        assertTrue("gray filter left colour $c", Color.red(c) == Color.blue(c) || Color.red(c) - Color.blue(c) in -8..8)
    }

    @Test
    fun brightnessAndContrastApplyToTheFilteredPage() {
        val filter = OriginalFilter()
        val plain = filter.processBitmap(page(), false)
        // The sliders change beta (brightness) and alpha (contrast) of the same filter; the
        // next preview is made from the filtered result it keeps.
        filter.beta = 50.0
        val brighter = filter.processBitmap(page(), false)
        assertTrue(gray(brighter.getPixel(150, 100)) > gray(plain.getPixel(150, 100)) + 30)
        // Beta goes back to 0 so that only contrast changes next.
        filter.beta = 0.0
        filter.alpha = 0.5
        val flatter = filter.processBitmap(page(), false)
        // Halving alpha must shrink the paper-to-text gap below two thirds of the plain gap, e.g.
        // a gap of 150 must fall under 100.
        assertTrue(gray(flatter.getPixel(150, 100)) - gray(flatter.getPixel(150, 200)) < (gray(plain.getPixel(150, 100)) - gray(plain.getPixel(150, 200))) * 2 / 3)
    }
}
