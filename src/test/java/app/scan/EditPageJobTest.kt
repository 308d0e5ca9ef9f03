package app.scan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The rules of the page editor's filters (job 6), on real pixels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPageJobTest {
    @Before
    fun loadOpenCv() {
        System.loadLibrary("opencv_java4")
    }

    /** A page lit unevenly (paper from light to mid gray) with a dark line of "text" across it. */
    private fun page(): Bitmap {
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val light = Paint().apply { shader = LinearGradient(0f, 0f, 300f, 0f, Color.rgb(235, 230, 220), Color.rgb(170, 165, 160), Shader.TileMode.CLAMP) }
        canvas.drawRect(0f, 0f, 300f, 400f, light)
        canvas.drawRect(40f, 190f, 260f, 210f, Paint().apply { color = Color.rgb(30, 30, 60) })
        return bitmap
    }

    private fun gray(color: Int) = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3

    @Test
    fun everyFilterKeepsTheTextDarkerThanThePaper() {
        val filters = listOf(OriginalFilter(), SmoothFilter(), ContourFilter(), SuperFilter(), PipelineFilter(), BwFilter2(), AdaptiveThresholdFilter(), BlurFilter(), EdgeFilter())
        filters.forEach { filter ->
            val out = filter.processBitmap(page(), false)
            val name = filter.javaClass.simpleName
            assertEquals(name, 300, out.width)
            assertEquals(name, 400, out.height)
            assertTrue("$name: text ${Integer.toHexString(out.getPixel(150, 200))} is not darker than the paper ${Integer.toHexString(out.getPixel(150, 100))}", gray(out.getPixel(150, 200)) + 60 < gray(out.getPixel(150, 100)))
        }
    }

    @Test
    fun blackAndWhiteFiltersLeaveOnlyBlackAndWhiteAndGrayLeavesNoColour() {
        listOf<ImageFilter>(EdgeFilter(), AdaptiveThresholdFilter(), BwFilter2(), PipelineFilter()).forEach { filter ->
            val out = filter.processBitmap(page(), false)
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
        filter.beta = 0.0
        filter.alpha = 0.5
        val flatter = filter.processBitmap(page(), false)
        assertTrue(gray(flatter.getPixel(150, 100)) - gray(flatter.getPixel(150, 200)) < (gray(plain.getPixel(150, 100)) - gray(plain.getPixel(150, 200))) * 2 / 3)
    }
}
