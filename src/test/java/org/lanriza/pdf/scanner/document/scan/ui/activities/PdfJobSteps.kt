package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import start.StartFlow

/** Steps the PDF job tests share: the start, the Tools tab, documents on disk, waiting for work. */
object PdfJobSteps {

    /** From the launcher to the main screen, as a user moves on. */
    fun toMain(): MainActivity = StartFlow.toMain() as MainActivity

    /** Opens the Tools tab and clicks the tool with the given view id; returns the screen it opens. */
    fun openTool(main: MainActivity, tool: String): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottom_menu).selectedItemId = R.id.tools
        StartFlow.idle()
        StartFlow.click(main, tool)
        return StartFlow.next() ?: error("tool $tool opened no screen")
    }

    /** A scanned document: a folder under the storage root with pages 1.jpg .. n.jpg of one colour. */
    fun document(name: String, pages: Int, color: Int = Color.WHITE): File {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { mkdirs() }
        for (i in 1..pages) {
            val page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            File(dir, "$i.jpg").outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        return dir
    }

    /** Runs the main looper for a while. */
    fun run(millis: Long = 200) = StartFlow.idle(millis)

    /** Lets the main looper and background work run until [done] holds (at most ~10 s). */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            run()
            if (done()) return
            Thread.sleep(100)
        }
        run()
    }

    fun view(activity: Activity, idName: String): View =
        activity.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))
            ?: error("no view '$idName' on ${activity.javaClass.simpleName}")
}
