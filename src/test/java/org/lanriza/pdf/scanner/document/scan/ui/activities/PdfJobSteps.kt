/*
 * Shared helpers that the PDF job tests build on. toMain reaches the main screen, tapTool and
 * openTool go through the Tools tab, and pick and pickPdf answer the system PDF picker with a file
 * URI. document writes page images to disk, while view, dialog and rowTexts look up views by id
 * name. Every wait goes through waitFor, which alternates running the main looper with short
 * sleeps so background work can finish. The helpers assume the order a user follows: toMain first,
 * then a tool, then the screen that tool opens.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartFlow

/** Steps the PDF job tests share: the start, the Tools tab, documents on disk, waiting for work. */
object PdfJobSteps {

    /** From the launcher to the main screen, as a user moves on. */
    fun toMain(): MainActivity = StartFlow.toMain() as MainActivity

    /** Opens the Tools tab and clicks the tool with the given view id; returns the screen it opens. */
    fun openTool(main: MainActivity, tool: String): Activity {
        tapTool(main, tool)
        // A null from StartFlow.next means the tap started no activity; the error names the tool,
        // so a failing test shows which one.
        return StartFlow.next() ?: error("tool $tool opened no screen")
    }

    /** Opens the Tools tab and taps a tool there (the Home tab's quick tools share some ids); returns the tab. */
    fun tapTool(main: FragmentActivity, tool: String): app.hilt.ToolsFragment {
        StartFlow.tab(main, "tools")
        // first throws if no ToolsFragment is attached, so the tab switch must come before this
        // lookup.
        val tools = main.supportFragmentManager.fragments.first { it is app.hilt.ToolsFragment } as app.hilt.ToolsFragment
        StartFlow.tap(view(tools.requireView(), tool))
        return tools
    }

    /**
     * Clicks a Tools tool that opens the system's PDF picker and picks [pdf] there, as the picker
     * answers; returns the screen the program opens then, or null.
     */
    fun pickPdf(main: MainActivity, tool: String, pdf: File): Activity? {
        pick(main, tool, pdf)
        return nextScreen()
    }

    /** The same pick, without waiting for a screen. */
    fun pick(main: MainActivity, tool: String, pdf: File) {
        tapTool(main, tool)
        // The tool must start the picker for a result; reading nextStartedActivityForResult takes
        // the request off the queue, and the reply below is matched to it.
        val picker = shadowOf(main).nextStartedActivityForResult?.intent ?: error("tool $tool opened no picker")
        // Only a GET_CONTENT request for application/pdf is accepted; any other intent fails here
        // instead of being answered with a PDF.
        check(picker.action == Intent.ACTION_GET_CONTENT && picker.type == "application/pdf") { "not a PDF picker: $picker" }
        // Answers the request with RESULT_OK and a file URI of the given PDF as data, then idles
        // so the program handles the reply.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        StartFlow.idle()
    }

    /** Waits until the program (its background work included) starts a screen, and starts it. */
    fun nextScreen(): Activity? {
        // (a first conversion in a run also loads the Word library, slow on a busy machine)
        waitFor(300) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component != null }
        // peekNextStartedActivity leaves the intent queued, so it is still there for
        // StartFlow.next to start.
        return StartFlow.next()
    }

    /** Taps a document of the Home list; returns its pages screen. */
    fun openDocument(main: MainActivity, name: String): DocumentsActivity {
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dir_recycler)
        // A list with no adapter counts as empty, so the wait lasts until at least one document
        // row exists.
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        StartFlow.tap(files.DocsJobSteps.row(list, name))
        return StartFlow.next() as DocumentsActivity
    }

    /** The dialog (or bottom sheet) fragment shown under [tag]. */
    fun dialog(activity: FragmentActivity, tag: String): DialogFragment =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? ?: error("no dialog $tag")

    /** A view of a fragment's or dialog's own view tree, by id name. */
    fun view(root: View, idName: String): View =
        root.findViewById(root.resources.getIdentifier(idName, "id", root.context.packageName))
            ?: error("no view '$idName'")

    /** A text of each row of a list (the view [idName] in the row); every row is laid out and shows in the list. */
    fun rowTexts(list: RecyclerView, idName: String): List<String> {
        // Waits until every row has a view holder, so the whole list must fit on screen at once; a
        // longer list runs out of tries and then fails below.
        waitFor { (0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: error("row $i is not laid out")
            // A view holder alone is not enough: the row must be shown, have a height and start
            // above the list's bottom edge.
            check(row.isShown && row.height > 0 && row.top < list.height) { "row $i does not show" }
            (view(row, idName) as TextView).text.toString()
        }
    }

    /** A scanned document: a folder under the storage root with pages 1.jpg .. n.jpg of one colour. */
    fun document(name: String, pages: Int, color: Int = Color.WHITE): File {
        val app = RuntimeEnvironment.getApplication()
        // The folder sits in the app's external Pictures directory; mkdirs does nothing when the
        // folder exists, so pages of an existing name are overwritten by number.
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { mkdirs() }
        for (i in 1..pages) {
            // Each page is a 600 by 800 bitmap filled with one colour and saved as JPEG at quality
            // 95; the default white gives a blank page, on which other tests count dark pixels.
            val page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            File(dir, "$i.jpg").outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        return dir
    }

    /** Runs the main looper for a while. */
    fun run(millis: Long = 200) = StartFlow.idle(millis)

    /** Lets the main looper and background work run until [done] holds (at most ~[tries] / 10 s). */
    fun waitFor(tries: Int = 100, done: () -> Boolean) {
        // With the default 100 tries and 100 ms sleeps this waits about 10 s plus the looper time
        // of each run, and it returns as soon as done holds.
        repeat(tries) {
            run()
            if (done()) return
            Thread.sleep(100)
        }
        // After the last try the looper runs once more and the method returns without failing,
        // leaving the caller's own assertion to report the timeout.
        run()
    }

    /**
     * The same lookup as the View overload, made on an activity's content; its error also names
     * the activity.
     */
    fun view(activity: Activity, idName: String): View =
        activity.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))
            ?: error("no view '$idName' on ${activity.javaClass.simpleName}")
}
