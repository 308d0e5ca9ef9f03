/*
 * Runnable with two unrelated jobs picked by constructor: mode 0 fills a signature row once
 * SignAdapter posts it, and mode 1 runs an upload step for an UploadWorker. The generic fields
 * payload, holder and callback hold different types in each mode and are cast back in run. They
 * must therefore come from the matching constructor.
 */
package app.adapters

import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import app.callback2.CallbackAdapter
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import persistence.SqlEventStore
import runtime.BackendContext
import scheduling.UploadWorker
import tasks.RescheduleTask
import java.io.File

class SignLoaderTask : Runnable {
    val mode: Int
    val payload: Any?
    val holder: Any?
    val position: Int
    val callback: Any?

    constructor(file: File, holder: SignViewHolder, adapter: SignAdapter, position: Int) {
        this.mode = 0
        this.payload = file
        this.holder = holder
        this.position = position
        this.callback = adapter
    }

    constructor(uploader: UploadWorker, transportContext: BackendContext, position: Int, done: Runnable) {
        this.mode = 1
        this.payload = uploader
        this.holder = transportContext
        this.position = position
        this.callback = done
    }

    override fun run() {
        when (mode) {
            0 -> {
                val file = payload as File
                // Decoding runs on whichever thread runs the task, which is the UI thread when the
                // task is posted through a view.
                val holder1 = holder as SignViewHolder
                val adapter = callback as SignAdapter
                val bitmap = BitmapFactory.decodeFile(file.toString())
                holder1.binding.signPreview.setImageBitmap(bitmap)
                // Both listeners capture the position given at bind time: mode 0 selects this
                // signature and mode 1 opens the delete dialog.
                holder1.binding.signPreview.setOnClickListener(
                    SignClickListener(position, 0, adapter)
                )
                holder1.binding.delete.setOnClickListener(
                    SignClickListener(position, 1, adapter)
                )
            }
            else -> {
                val uploader = payload as UploadWorker
                val transportContext = holder as BackendContext
                var pos = position
                val done = callback as Runnable

                val guard = uploader.guard
                try {
                    val cleanup = CallbackAdapter(24, uploader.eventStore)
                    (guard as SqlEventStore).runCriticalSection(cleanup)
                    val connectivityManager =
                        uploader.context.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // Upload right away when a network connection is available
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.sendEvents(transportContext, pos)
                    } else {
                        // Without a connection the step is handed to RescheduleTask, which also
                        // runs inside the critical section.
                        val reschedule = RescheduleTask(uploader, pos, transportContext)
                        guard.runCriticalSection(reschedule)
                    }
                } catch (_: SynchronizationException) {
                    // If the guard fails to synchronize, the work is scheduled again with pos + 1,
                    // so a pos of 2 becomes 3.
                    uploader.workScheduler.schedule(transportContext, pos + 1, false)
                } finally {
                    // done runs in every outcome, including exceptions that the catch above does
                    // not handle.
                    done.run()
                }
            }
        }
    }
}
