/*
 * Shared steps for the document and folder job tests. Documents are laid out on disk through
 * ScanFiles just as a scan saves them. The launcher is walked to the main screen with onboarding
 * marked as done. List rows are forced into layout so they can be read and tapped. The waits
 * advance the main looper in bounded slices, and waitFor gives up quietly, so callers assert the
 * condition again. Row lookups scroll, measure and lay out the list on every try, because only a
 * few rows exist on the small screen.
 */
package files

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.ScanFiles
import java.io.File
import java.time.Duration
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartFlow

/** Steps the document and folder job tests share: documents on disk, the start, the lists. */
object DocsJobSteps {

    fun root(): File = ScanFiles.getStorageRoot(RuntimeEnvironment.getApplication())

    /**
     * A document saved as the scan job saves it (ScanFiles.createScanFolder + saveBitmapAsJpeg: pages
     * 1.jpg .. n.jpg, page 1 also gives preview.png) with its originals, then named [name].
     */
    fun document(name: String, pages: Int, parent: File = root()): File {
        val app = RuntimeEnvironment.getApplication()
        // createScanFolder gives a fresh folder under parent, which is renamed to name only after
        // its pages are saved.
        val dir = ScanFiles.createScanFolder(app, parent.absolutePath)
        File(dir, "originals").mkdirs()
        for (i in 1..pages) {
            // Each page gets its own colour: page 1 is rgb(40, 215, 90) and page 2 is rgb(80, 175,
            // 90).
            val page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 255 - 40 * i, 90)) }
            ScanFiles.saveBitmapAsJpeg(dir, File(dir, "$i.jpg"), page, i)
            // The original is a byte copy of the saved page; copyTo throws if the target already
            // exists.
            File(dir, "$i.jpg").copyTo(File(dir, "originals/$i.jpg"))
        }
        // check fails the step if the rename does not happen.
        return File(parent, name).also { check(dir.renameTo(it)) }
    }

    /** A later start (the onboarding is done): from the launcher to the main screen. */
    fun toMain(): MainActivity {
        // commit rather than apply writes the flag synchronously, before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("first_start", false).commit()
        var screen: Activity? = StartFlow.launch()
        // At most 12 screens are passed. Each round takes the next started activity or, if there
        // is none, advances the current one.
        repeat(12) {
            if (screen is MainActivity) return (screen as MainActivity).also { StartFlow.closeHelp(it) }
            screen = StartFlow.next() ?: StartFlow.advance(screen!!)
        }
        error("the start did not reach the main screen")
    }

    /** Runs the main looper for a while (bounded: a screen may run an endless animation). */
    fun run(millis: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Lets the main looper and background work run until [done] holds (at most ~10 s). */
    fun waitFor(done: () -> Boolean) {
        // Runs 100 rounds of 200 ms looper time plus a 100 ms sleep; on timeout it returns without
        // failing.
        repeat(100) {
            run()
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** The Home tab's document list. */
    fun homeList(main: MainActivity): RecyclerView = main.findViewById(R.id.dir_recycler)

    /** The Files tab's list (the bottom menu's Files item shows it). */
    fun filesList(main: MainActivity): RecyclerView {
        StartFlow.tab(main, "files")
        run()
        return main.supportFragmentManager.fragments.first { it is app.hilt.DocsTabFragment }
            .requireView().findViewById(R.id.dir_recycler)
    }

    /**
     * The row at [position], laid out (the list shows only the first rows on the small screen); null
     * while the list is still being filled (its documents load in the background) and has no such row.
     */
    private fun rowOrNull(list: RecyclerView, position: Int): View? {
        repeat(10) {
            // Measuring and laying out the list at its current size after the scroll makes the row
            // at position exist now, instead of waiting for a later layout pass.
            list.scrollToPosition(position)
            run()
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
            Thread.sleep(100)
        }
        return null
    }

    fun row(list: RecyclerView, position: Int): View = rowOrNull(list, position) ?: error("no row $position")

    /** The names the list's rows show, in order (an ad row shows none), once every row is there. */
    fun names(list: RecyclerView): List<String> {
        repeat(5) {
            // Each row is read while it is laid out: a row scrolled off is recycled for another.
            val names = ArrayList<String>()
            // all stops at the first missing row, and the whole read starts over, up to 5 times. A
            // row without tvFileName adds no name but still counts as present.
            val all = (0 until list.adapter!!.itemCount).all { p ->
                rowOrNull(list, p)?.also { row -> row.findViewById<TextView>(R.id.tvFileName)?.let { names.add(it.text.toString()) } } != null
            }
            if (all) return names
        }
        error("the list did not settle")
    }

    /**
     * first throws NoSuchElementException when no row shows name; every row is laid out in turn
     * while searching.
     */
    fun row(list: RecyclerView, name: String): View = row(list,
        (0 until list.adapter!!.itemCount).first { row(list, it).findViewById<TextView>(R.id.tvFileName)?.text?.toString() == name })

    /** The menu a row's options icon opens (DocumentMenuFragment). */
    fun options(activity: FragmentActivity, list: RecyclerView, name: String): View {
        StartFlow.tap(row(list, name).findViewById<View>(R.id.ivOptions))
        run()
        // The opened menu is found by its fragment tag.
        return dialog(activity, "Modal Bottom Sheet").requireView()
    }

    fun dialog(activity: FragmentActivity, tag: String): DialogFragment =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? ?: error("no dialog $tag")

    /**
     * Only top-level .jpg pages count, sorted by name: 1.jpg comes before 2.jpg, and 10.jpg would
     * sort before 2.jpg.
     */
    fun pages(document: File): List<String> = document.list()!!.filter { it.endsWith(".jpg") }.sorted()
}
