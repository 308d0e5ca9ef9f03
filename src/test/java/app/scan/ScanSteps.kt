/*
 * Shared steps for the scan job tests. They provide a drawn desk photo for the camera or gallery,
 * and polling waits that advance the main looper while background threads run. They also look up
 * fragments and views by resource name, and tap through the editor's crop and filter steps. Every
 * wait ends in a failed check after its time limit, so a stalled screen fails the test instead of
 * hanging it. cropFilterSave is the one long sequence: it needs the editor activity already
 * started and returns the completion screen.
 */
package app.scan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.filter.CroppingFragment
import app.filter.ScanFilterFragment
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity
import org.robolectric.Shadows.shadowOf
import start.StartFlow
import java.io.File
import java.time.Duration

/** What the scan job tests do on the screens: wait for the program's background work, find and click views. */
object ScanSteps {
    /** A photo of a white page with a line of text, lying skewed on a dark desk. */
    fun deskPhoto(file: File): File {
        // The page corners (100,120), (500,100), (520,700) and (80,680) leave dark desk on every
        // side. The black bar over rows 300 to 330 is the line of text the job tests look for.
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(40, 40, 40))
        val page = Path().apply { moveTo(100f, 120f); lineTo(500f, 100f); lineTo(520f, 700f); lineTo(80f, 680f); close() }
        canvas.drawPath(page, Paint().apply { color = Color.WHITE })
        canvas.drawRect(160f, 300f, 440f, 330f, Paint().apply { color = Color.BLACK })
        // The parent folders are created, so a new path such as DCIM/Camera can be written to.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Lets the main looper and the background work run until [done] holds. */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        // The limit is in real time, not looper time: the 20 s default gives an end of now plus
        // 20000 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round runs 100 ms of main-looper time, then sleeps 20 ms so background threads
            // can move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun <T : Any> waitFor(seconds: Int = 20, find: () -> T?): T {
        var found: T? = null
        // waitUntil returns only after find gave a non-null value and throws otherwise, so found
        // is set whenever this returns.
        waitUntil(seconds) { found = find(); found != null }
        return found!!
    }

    /** The next activity the program starts (its background work may take a while). */
    fun nextScreen(seconds: Int = 30): Activity = waitFor(seconds) { StartFlow.next() }

    /**
     * The editor's crop step with [pages] pages (the last one turned right if [turnLast]), then the
     * filter step, saved: the screen that tells of the new document.
     */
    fun cropFilterSave(edit: FragmentActivity, pages: Int, turnLast: Boolean = false): ScanCompleteActivity {
        val crop = shown<CroppingFragment>(edit)
        // The crop step must hold every page before pages can be turned or passed on.
        waitUntil { crop.croppingViewModel.photosState.value.size == pages }
        if (turnLast) {
            // pages - 1 presses of btn_right move from the first page to the last: one press for
            // two pages, each waiting for the button to show.
            repeat(pages - 1) {
                waitUntil { view(crop.requireView(), "btn_right").isShown }
                click(crop, "btn_right")
            }
            click(crop, "rotate_right_Button")
            // Only the last page's rotation is checked; 90 means one right turn.
            waitUntil { crop.croppingViewModel.photosState.value.last().rotation == 90f }
        }
        click(crop, "next_button")
        val filter = shown<ScanFilterFragment>(edit)
        val next = view(filter.requireView(), "next_button")
        // Next works once the pages are ready, and shows once the step is laid out.
        waitUntil { next.hasOnClickListeners() && next.isShown && next.width > 0 }
        click(filter, "next_button")
        return StartFlow.followTo(nextScreen(), ScanCompleteActivity::class.java)
    }

    /**
     * A fragment counts only once it is resumed, so its view exists and handles clicks.
     */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed } }

    fun view(root: View, idName: String): View {
        // The id is looked up by name in the app's package; a name with no view under root ends in
        // the error.
        val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
        return root.findViewById(id) ?: error("no view '$idName'")
    }

    /** Clicks the view with the given id name inside [root] (a fragment's view, a list row). */
    fun click(root: View, idName: String) {
        StartFlow.tap(view(root, idName))
        // Idling after the tap lets the work the click posted run before the next step.
        StartFlow.idle()
    }

    /** Clicks the view with the given id name inside a fragment's own view. */
    fun click(fragment: Fragment, idName: String) = click(fragment.requireView(), idName)

    /** Clicks the shown text [text] (or the nearest clickable view around it), as a user taps a list row. */
    fun clickText(activity: Activity, text: String) {
        fun find(view: View): View? {
            // Invisible or gone views, and everything below them, are skipped.
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text) return view
            // The search is depth first with children in order, and the first match wins.
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var target: View? = waitFor { find(activity.window.decorView) }
        // Walks up the parents to the first clickable view, such as a list row around the text;
        // reaching the top without one fails.
        while (target != null && !target.isClickable) target = target.parent as? View
        StartFlow.tap(target ?: error("'$text' is not clickable"))
        StartFlow.idle()
    }
}
