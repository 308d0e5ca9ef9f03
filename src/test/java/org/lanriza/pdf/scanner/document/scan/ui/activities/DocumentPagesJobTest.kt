/*
 * Opens a document built by DocsJobSteps from the Home list into DocumentsActivity and checks its
 * page grid. Deleting a page renumbers the files after it, and tapping a page opens the preview at
 * that page. Dragging reorders the page files. The add cell leads through the camera, cropping and
 * filter to a fourth page. Files are renamed as pages move, so the tests follow each page by its
 * bytes, not its file name.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.Manifest
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.CroppingFragment
import app.filter.ScanFilterFragment
import files.DocsJobSteps
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.ProgramTestRunner
import start.StartFlow

/** Job 5: a document's pages - open it from the Home list, delete a page, drag a page, add pages, open a page. */
@RunWith(ProgramTestRunner::class)
class DocumentPagesJobTest {

    private fun openFromHome(name: String): DocumentsActivity {
        val main = DocsJobSteps.toMain()
        StartFlow.tap(DocsJobSteps.row(DocsJobSteps.homeList(main), name))
        return StartFlow.next() as DocumentsActivity
    }

    @Test
    fun deletingAPageRenumbersTheOnesAfterIt() {
        val doc = DocsJobSteps.document("Contract", 3)
        // Read before the delete, so the test can check that page 3's content and its original
        // moved to 2.jpg.
        val third = File(doc, "3.jpg").readBytes()
        val thirdOriginal = File(doc, "originals/3.jpg").readBytes()

        val pages = openFromHome("Contract")
        val grid = pages.findViewById<RecyclerView>(R.id.images_recycler)
        // Three pages and the add-pages cell.
        assertEquals(4, grid.adapter!!.itemCount)
        // Row 1 is the second page, 2.jpg.
        StartFlow.tap(DocsJobSteps.row(grid, 1).findViewById<View>(R.id.delete))
        DocsJobSteps.run()
        StartFlow.tap((DocsJobSteps.dialog(pages, "delete_page").dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // 3.jpg is the last file to go once the remaining pages are renumbered.
        DocsJobSteps.waitFor { !File(doc, "3.jpg").exists() }

        assertEquals(listOf("1.jpg", "2.jpg"), DocsJobSteps.pages(doc))
        assertArrayEquals(third, File(doc, "2.jpg").readBytes())
        assertArrayEquals(thirdOriginal, File(doc, "originals/2.jpg").readBytes())
        // Two pages plus the add cell.
        assertEquals(3, grid.adapter!!.itemCount)
    }

    @Test
    fun aTappedPageOpensInThePreviewAtItsNumber() {
        DocsJobSteps.document("Contract", 3)
        val pages = openFromHome("Contract")
        val grid = pages.findViewById<RecyclerView>(R.id.images_recycler)
        // Row 2 is the third of three pages, hence "3/3".
        StartFlow.tap(DocsJobSteps.row(grid, 2).findViewById<View>(R.id.image_preview))

        val preview = StartFlow.next() as PreviewActivity
        assertEquals("3/3", preview.findViewById<TextView>(R.id.page_number).text.toString())
    }

    /** Holds [view] (a long press) and drags it by (dx, dy) in steps, then lets go. */
    private fun drag(list: RecyclerView, view: View, dx: Float, dy: Float) {
        // left and top are relative to the list, which is also the coordinate space
        // dispatchTouchEvent uses here.
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        // Every event shares this down time, so the list treats them as one gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, ex: Float, ey: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, ex, ey, 0))
            DocsJobSteps.run(100)
        }
        send(MotionEvent.ACTION_DOWN, x, y)
        // Holding longer than the platform's long-press timeout starts the drag before any move.
        DocsJobSteps.run(800)
        // Ten moves, each a tenth of the way: with dx of -310, step 3 is at x - 93.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10)
        send(MotionEvent.ACTION_UP, x + dx, y + dy)
        DocsJobSteps.run(1000)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDraggedPageTakesItsNewPlaceAndTheAddCellAddsPagesToThisDocument() {
        val doc = DocsJobSteps.document("Contract", 3)
        // Bytes are kept as lists because List.indexOf compares contents; arrays would be compared
        // by identity.
        val page = (1..3).map { File(doc, "$it.jpg").readBytes().toList() }
        val pages = openFromHome("Contract")
        val grid = pages.findViewById<RecyclerView>(R.id.images_recycler)

        // Page 2 is held and dragged over page 1: they trade places, page 3 stays.
        fun order() = (1..3).map { n -> page.indexOf(File(doc, "$n.jpg").readBytes().toList()) + 1 }
        val first = DocsJobSteps.row(grid, 0)
        val second = DocsJobSteps.row(grid, 1)
        // Moves the second page's centre 10 px past the first page's left offset; for example,
        // lefts of 0 and 300 give a dx of -310.
        drag(grid, second, (first.left - second.left - 10).toFloat(), 0f)
        // 2, 1, 3 means 1.jpg now holds what was page 2 and 2.jpg what was page 1.
        DocsJobSteps.waitFor { order() == listOf(2, 1, 3) }
        assertEquals(listOf(2, 1, 3), order())

        // The add cell opens the camera for this document; a page taken there comes after the others.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Set before the camera screen opens and cleared once page 4 exists, so other tests do not
        // see it.
        System.setProperty("camerax.image", File(doc, "3.jpg").path)
        // Row 3 is the add cell, after the three pages.
        StartFlow.tap(DocsJobSteps.row(grid, 3).findViewById<View>(R.id.footer_layout))
        val camera = StartFlow.next() as CameraActivity
        assertEquals(doc.absolutePath, camera.intent.getStringExtra("dir"))
        StartFlow.click(camera, "ib_create_photo")
        DocsJobSteps.waitFor { camera.scanSession.photos.value.size == 1 }
        StartFlow.tap(camera.bindings.preview.root)
        val edit = StartFlow.next() as FragmentActivity
        // Cropping, then filter: each step waits until its fragment is resumed and its next button
        // has a listener, since an earlier tap would do nothing.
        for (step in listOf(CroppingFragment::class.java, ScanFilterFragment::class.java)) {
            DocsJobSteps.waitFor { edit.supportFragmentManager.fragments.any { step.isInstance(it) && it.isResumed } }
            val next = edit.supportFragmentManager.fragments.first { step.isInstance(it) }.requireView().findViewById<View>(R.id.next_button)
            DocsJobSteps.waitFor { next.hasOnClickListeners() }
            StartFlow.tap(next)
        }
        // The new page takes the next number after the three existing ones.
        DocsJobSteps.waitFor { File(doc, "4.jpg").exists() }
        System.clearProperty("camerax.image")
        assertEquals(listOf("1.jpg", "2.jpg", "3.jpg", "4.jpg"), DocsJobSteps.pages(doc))
    }
}
