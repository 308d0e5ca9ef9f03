/*
 * Drives the gallery path end to end. Three desk photos are written under the app's external
 * files. Gallery is registered under the media store's authority and serves their paths to the
 * picking screen. The test taps through the grid and the full view to pick the first and third
 * photos. The test passes the picking screen's result back to the main screen itself with
 * receiveResult. The shared cropFilterSave then crops, filters and saves two pages, and the new
 * folder is checked for its pages, originals, preview and a cut-out first page.
 */
package app.scan

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.ImageSelectionFragment
import app.filter.ImageSelectionFullFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImageSelectionActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import start.ProgramTestRunner
import start.StartFlow
import app.scan.ScanSteps.click
import app.scan.ScanSteps.cropFilterSave
import app.scan.ScanSteps.nextScreen
import app.scan.ScanSteps.shown
import app.scan.ScanSteps.view
import app.scan.ScanSteps.waitFor
import app.scan.ScanSteps.waitUntil
import java.io.File

/** Job 2 from the program's start: two photos picked from the gallery become a new document. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryJobTest {
    /** The device's media store as the gallery screen queries it: the images' paths, newest first. */
    class Gallery(private val paths: List<String>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, projection, selection or order, returns all paths with
         * the same two columns. DATE_MODIFIED falls by one per row, so IMG_1, IMG_2 and IMG_3 get
         * 1000, 999 and 998, which puts them newest first in list order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED)).apply {
                paths.forEachIndexed { i, path -> addRow(arrayOf<Any>(path, 1000 - i)) }
            }
        /**
         * Nothing else is served: there is no type, and inserts, deletes and updates do nothing
         * and report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun twoPickedImagesBecomeANewDocument() {
        val app = RuntimeEnvironment.getApplication()
        // The native OpenCV library is loaded into the process before any screen starts.
        System.loadLibrary("opencv_java4")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val camera = File(app.getExternalFilesDir(null), "DCIM/Camera")
        val photos = (1..3).map { ScanSteps.deskPhoto(File(camera, "IMG_$it.jpg")).path }
        // Registered before the start, so queries to MediaStore.AUTHORITY reach Gallery and see
        // exactly these three photos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Gallery(photos))

        val main = StartFlow.toMain() as MainActivity
        StartFlow.click(main, "fabBtn")
        StartFlow.click(main, "gallery")
        // The intent the main screen started is kept, because receiveResult below must be told
        // which request it answers.
        val picking = shadowOf(app).peekNextStartedActivity()
        val gallery = nextScreen() as ImageSelectionActivity
        val grid = shown<ImageSelectionFragment>(gallery)
        val list = view(grid.requireView(), "imagesRecycler") as RecyclerView
        // Three tiles means every row from Gallery reached the grid.
        waitUntil { list.childCount == 3 }
        // The first tile's picture opens its full view ("1 / 3"), whose check box picks it; back,
        // the third tile's number picks that one.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView, "image")
        val full = shown<ImageSelectionFullFragment>(gallery)
        val pageNum = view(full.requireView(), "pageNum") as TextView
        // Waits until the placeholder text is replaced by the real position and count.
        waitUntil { pageNum.isShown && pageNum.text.toString() != "Page Num" }
        assertEquals("1 / 3", pageNum.text.toString())
        click(full, "checkBox")
        gallery.onBackPressedDispatcher.onBackPressed()
        val tiles = view(shown<ImageSelectionFragment>(gallery).requireView(), "imagesRecycler") as RecyclerView
        // The third tile is looked up again in the grid shown after going back, since it may not
        // be laid out yet; its imagePosition view picks it.
        click(waitFor { tiles.findViewHolderForAdapterPosition(2) }.itemView, "imagePosition")
        StartFlow.click(gallery, "continueBtn")
        waitUntil { gallery.isFinishing }
        // The picks come back in the order they were made: first photo, then third.
        assertEquals(listOf(photos[0], photos[2]), shadowOf(gallery).resultIntent.getStringArrayListExtra("selected_images"))
        // The gallery's result code and intent are delivered to the main screen as the answer to
        // the kept request; the editor comes after this.
        shadowOf(main).receiveResult(picking, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        val complete = cropFilterSave(nextScreen() as FragmentActivity, pages = 2)

        val folder = File(complete.dirPath)
        // Only the two pages end in .jpg at the top level; the filter leaves out preview.png and
        // the originals folder.
        assertEquals(listOf("1.jpg", "2.jpg"), folder.list()!!.filter { it.endsWith(".jpg") }.sorted())
        for (page in listOf("1.jpg", "2.jpg")) assertTrue(File(folder, "originals/$page").isFile)
        assertTrue(File(folder, "preview.png").isFile)
        val page = BitmapFactory.decodeFile(File(folder, "1.jpg").path)
        // The page was cut out of the photo: no desk is left at its edges.
        assertTrue(Color.red(page.getPixel(page.width / 2, 3)) > 180)
        assertTrue(Color.red(page.getPixel(3, page.height / 2)) > 180)
    }
}
