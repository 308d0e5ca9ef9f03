/*
 * Creates named, maximum-priority threads for an executor, numbering them from this factory's own
 * counter and logging any uncaught exception with the thread's name.
 */
package org.lanriza.pdf.scanner.document.scan.utils.thread

import android.util.Log
import java.util.concurrent.ThreadFactory

class BackgroundThreadFactory : ThreadFactory {

    private var sTag = 0

    override fun newThread(runnable: Runnable): Thread {
        sTag++
        val thread = Thread(runnable)
        // The counter is raised before use, so the first thread ends in 1.
        thread.name = "Image-processing-thread-$sTag"
        thread.priority = Thread.MAX_PRIORITY
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
            Log.e("PDFSCN", t.name + " encountered an error: " + e.message)
        }
        return thread
    }
}
