/*
 * Checks the scan's image rules on their own, without the screens. It covers corner detection on a
 * drawn page, the crop's fallback when no page is found, perspective straightening, how each
 * document type groups pages, and the single-selection rule of DocumentType. Each test builds its
 * own bitmaps with Canvas or as JPEG files in the cache, and the OpenCV native library is loaded
 * before every test. Coroutine work is driven with runBlocking, on unconfined scopes where a scope
 * is passed in, so results exist when the assertions run.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import app.adapters.DocumentType
import app.resources2.ScannerApplication
import app.bitmap.BitmapPipelineJob
import app.bitmap.CropTempSession
import app.bitmap.ScanTempSession
import app.scan.points.PointsManager
import app.scan.util.DocumentDetector
import app.transform.PerspectiveBitmap
import crop.CropImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import prefs.ScannedQuadsPrefs
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanRulesTest {
    /**
     * The drawn page's corners, in the order the detector must return them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private val page = listOf(PointF(90f, 110f), PointF(420f, 80f), PointF(450f, 620f), PointF(60f, 600f))

    @Before
    fun loadOpenCv() {
        System.loadLibrary("opencv_java4")
    }

    /** A white page drawn on a dark desk, corners as in [page]. */
    private fun photo(): Bitmap {
        val bitmap = Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A desk at red 40 against a white page gives a strong edge to find.
        canvas.drawColor(Color.rgb(40, 40, 40))
        val path = Path().apply {
            moveTo(page[0].x, page[0].y)
            page.drop(1).forEach { lineTo(it.x, it.y) }
            close()
        }
        canvas.drawPath(path, Paint().apply { color = Color.WHITE; isAntiAlias = true })
        return bitmap
    }

    @Test
    fun cornersOfADrawnQuadrilateralAreFound() {
        val quad = runBlocking { DocumentDetector.detectPolygon(photo()) }
        assertNotNull("no page found", quad)
        // Corners are compared pairwise in order, so the right points in another order fail; each
        // must lie within 10 px on both axes.
        quad!!.corners.zip(page).forEach { (found, drawn) ->
            assertTrue("corner $found is not near $drawn", abs(found.x - drawn.x) < 10 && abs(found.y - drawn.y) < 10)
        }
    }

    @Test
    fun withNoPageFoundTheCropTakesTheWholePictureAtTheViewScale() {
        val app = RuntimeEnvironment.getApplication() as ScannerApplication
        // The session as the program builds it, on a scope of its own rather than the process's.
        val session = ScanTempSession::class.java.getDeclaredConstructor(
            ScannerApplication::class.java, ScannedQuadsPrefs::class.java, CoroutineScope::class.java,
        ).apply { isAccessible = true }.newInstance(app, ScannedQuadsPrefs(app), CoroutineScope(Dispatchers.Unconfined))
        val crop = CropViewModel(session)
        val blank = Bitmap.createBitmap(250, 350, Bitmap.Config.RGB_565).apply { eraseColor(Color.WHITE) }
        // A plain white picture gives no page edge, so the whole frame comes back scaled: 250×350
        // at 2.0 gives the bottom-right corner (500, 700).
        val corners = runBlocking { crop.detectPoints(blank, 2.0) }
        assertEquals(PointF(500f, 700f), corners[2])
    }

    @Test
    fun cropStraightensThePageIntoARectangle() {
        // Keys 0 to 3 keep page's corner order.
        val corners = SparseArray<PointF>().apply { page.forEachIndexed { i, p -> put(i, p) } }
        val cropped = PerspectiveBitmap(photo(), corners).scale(1f)
        // The longer of each pair of opposite sides: top 331, bottom 392; left 490, right 541.
        assertEquals(392f, cropped.width.toFloat(), 2f)
        assertEquals(541f, cropped.height.toFloat(), 2f)
        // Only the page is left: the middle and a point near each corner are white.
        listOf(cropped.width / 2 to cropped.height / 2, 6 to 6, cropped.width - 7 to cropped.height - 7).forEach { (x, y) ->
            assertTrue("pixel $x,$y is not white", Color.red(cropped.getPixel(x, y)) > 200)
        }
    }

    /** Two photos of [size] with frames over the whole picture, as a crop step hands them on. */
    private fun pages(size: Size): ArrayList<CropImage> {
        // Every call writes 1.jpg and 2.jpg into the same cache folder, overwriting the previous
        // ones.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "photos").apply { mkdirs() }
        return ArrayList((1..2).map { n ->
            val file = File(dir, "$n.jpg")
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The frame's corners are the picture's own corners, so the crop keeps the whole white
            // picture.
            val frame = SparseArray<PointF>().apply {
                put(0, PointF(0f, 0f)); put(1, PointF(size.width.toFloat(), 0f))
                put(2, PointF(size.width.toFloat(), size.height.toFloat())); put(3, PointF(0f, size.height.toFloat()))
            }
            CropImage(file.path, size, size, size, PointsManager(frame), 0f)
        })
    }

    private fun process(mode: DocumentType): List<Any?> {
        val context = RuntimeEnvironment.getApplication()
        // The session is built over two fresh 400×600 pages on an unconfined scope, and the job
        // runs to completion inside runBlocking.
        val session = CropTempSession(context, CoroutineScope(Dispatchers.Unconfined), ScannedQuadsPrefs(context), pages(Size(400, 600)))
        return runBlocking { BitmapPipelineJob(session, mode, { }).run() }
    }

    @Test
    fun idCardSidesShareOnePageAndPassportPagesStaySeparate() {
        // Each mode gets its own run on newly written pages, so earlier runs do not affect the
        // counts.
        assertEquals(2, process(DocumentType.Document).size)
        assertEquals(2, process(DocumentType.Passport).size)
        val card = process(DocumentType.CardID)
        assertEquals(1, card.size)
        val merged = BitmapFactory.decodeFile((card[0] as File).path)
        // Both sides lie on one A4 page (at 300 dpi).
        assertEquals(2480, merged.width)
        assertEquals(3508, merged.height)
    }

    @Test
    fun onlyOneModeIsSelectedAndPagesLockTheOthers() {
        // DocumentType entries are enum objects whose state outlives a test; this test ends with
        // pages cleared, so every type is visible again.
        DocumentType.CardID.select()
        DocumentType.Passport.select()
        assertEquals(listOf(DocumentType.Passport), DocumentType.entries.filter { it.isSelected })

        // Once Passport has pages, every other type is hidden, so the mode cannot change in the
        // middle of a document.
        DocumentType.Passport.onPagesAdded()
        assertFalse(DocumentType.Passport.hasNoPages())
        assertEquals(listOf(DocumentType.Passport), DocumentType.entries.filter { it.visible })

        DocumentType.Passport.onPagesCleared()
        assertTrue(DocumentType.entries.all { it.visible && it.hasNoPages() })
    }
}
