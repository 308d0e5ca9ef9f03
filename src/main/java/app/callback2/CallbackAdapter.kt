/*
 * Routes many unrelated Android, CameraX and SQLite callbacks through one class. Each instance
 * holds an integer kind and a target object, and every interface method switches on kind, casts
 * target to the type that branch expects and acts on it. The kind must suit the method that will
 * be called, because any value a method does not list falls to its else branch, which casts target
 * to that branch's type. Execute kind 24 builds a kind 27 instance so that apply_2's else branch
 * can consume the grouped count cursor it queries before deleting.
 */
package app.callback2

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.Image
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.q0_2
import androidx.fragment.app.FragmentResultListener

import app.proto.bc_2
import app.proto.ig_2
import app.proto.logEvent


import com.google.android.material.chip.ChipGroup


import app.dispatch2.l_2

import h1.i

import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference


import com.google.android.gms.tasks.OnSuccessListener

import org.lanriza.pdf.scanner.document.scan.databinding.ActivityFeedbackBinding
import app.dispatch.shapes.AddSignActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import app.dispatch.shapes.ImageSelectionActivity
import app.dispatch.shapes.SearchActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity

import folders.FolderFragment

import app.dispatch.shapes.PaywallFragment
import app.paywall.ProductSelectionUpdater

import premium.PremiumFragment

import app.resources2.StringIds

import org.lanriza.pdf.scanner.document.scan.utils.QRScanProcessing

import storage.DeletionResult

import folders.FolderViewModel

import u0.t_2

import v.a0_2
import v.c0_2
import v.d1_2
import v.f0_2
import v.g0_2
import v.i0_2
import v.t1

// One adapter serving many callback interfaces; kind selects the behaviour and target holds its state.
class CallbackAdapter : FragmentResultListener, e1_2, g0.a_2, q.a_2, i, ActivityResultCallback<Any?>, ChipGroup.OnCheckedStateChangeListener, ImageAnalysis.Analyzer, x6.a_2, w6.f_2, OnSuccessListener<Any?> {
    /**
     * Selects the branch in every interface method, and any value a method's when does not list
     * goes to its else branch.
     */
    val kind: Int
    /**
     * This is the object each branch casts and uses, and its required type depends on both kind
     * and the method invoked.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 17, so that v submits a new f0_2 wrapping the completer to stillCapture. The
     * pipeline argument is not stored.
     */
    constructor(pipeline: g0_2, stillCapture: q0_2) {
        this.kind = 17
        this.target = stillCapture
    }

    /**
     * Forwards each analyzed frame unchanged to the QRScanProcessing target.
     */
    override fun analyze(imageProxy: ImageProxy) {
        (target as QRScanProcessing).process(imageProxy)
    }

    /**
     * Kind 5 applies a k3.b_2 function to input. Any other kind treats input as a cursor of count
     * and name rows, reports every row to target and returns null.
     */
    override fun apply_2(input: Any?): Any? {
        when (kind) {
            5 -> {
                val function = target as k3.b_2
                return function.invoke(input) as t0.d_2
            }

            else -> {
                // Rows come from the GROUP BY query in execute kind 24, where column 0 is COUNT(*)
                // and column 1 is transport_name. A row (3, "x") reports 3 for transport x with
                // reason MESSAGE_TOO_OLD.
                val cursor = input as Cursor
                val eventStore = target as w6.h_2
                // A cursor starts before its first row, so an empty cursor produces no calls.
                while (cursor.moveToNext()) {
                    val droppedCount = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    eventStore.s(droppedCount, s6.c_2.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }
        }
    }

    /**
     * Kind 4 delegates to an e1.a_2 function. Otherwise input is a nullable Boolean, and the
     * returned future is built from the g0_2 target.
     */
    override fun apply(input: Any?): xa.d_2 {
        when (kind) {
            4 -> {
                val function = target as e1.a_2
                return function.invoke(input) as xa.d_2
            }

            else -> {
                val enabled = input as Boolean?
                val captureTask = target as g0_2
                val future: xa.d_2
                // Only an explicit true starts the wait, while false and null both return l_2.c.
                if (enabled == true) {
                    val timeoutNanos = captureTask.g
                    val checker = pb.a_2(12)
                    // Converts captureTask.g from nanoseconds to milliseconds with truncation, so
                    // 1_500_000_900 becomes 1500.
                    val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                    val resultListener = i0_2(checker)
                    val cameraControl: v.j = captureTask.d
                    // The listener is added to cameraControl before chaining. Then removeListener,
                    // an lb.k_2 holding the same listener, goes to resultFuture.b.a together with
                    // the executor cameraControl.c.
                    cameraControl.l(resultListener)
                    val removeListener = lb.k_2(cameraControl, 26, resultListener)
                    val resultFuture: h1.k_2 = resultListener.b
                    resultFuture.b.a(removeListener, cameraControl.c)
                    // bd.g receives resultFuture, captureTask.c, the millisecond timeout and 1,
                    // and ig_2.a wraps its result as the returned future.
                    future = ig_2.a(bd.g(resultFuture, captureTask.c, timeoutMillis, 1))
                } else {
                    future = l_2.c
                }
                return future
            }
        }
    }

    /**
     * Any change in chip selection hides the feedback warning, whichever ids are now checked.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val activity = target as FeedbackActivity
        val warnText: View = (activity.requireBinding() as ActivityFeedbackBinding).warnText
        warnText.visibility = View.GONE
    }

    /**
     * Kind 3 passes a reader image to target's writer under the writer's lock. Any other kind
     * hands the reader's image to target.b.k.
     */
    override fun c(imageReader: f1_2) {
        when (kind) {
            3 -> {
                val writer = target as s0.a_2
                val lock = writer.a
                // Holding writer.a keeps the check of writer.d and the queueing in one step with
                // respect to other code that locks the same object.
                synchronized(lock) {
                    if (!writer.d) {
                        val imageProxy: c0.w0_2? = imageReader.n()
                        if (imageProxy != null) {
                            val image: Image? = imageProxy.g()
                            if (image != null) {
                                // When writer.g is set and writer.h is not -1, the image timestamp
                                // is overwritten before queueing. When writer.h is -1, the image
                                // keeps its own timestamp.
                                if (writer.g) {
                                    val timestamp = writer.h
                                    if (timestamp != -1L) {
                                        image.timestamp = timestamp
                                    }
                                }
                                writer.b.queueInputImage(image)
                            }
                        }
                    }
                }
                return
            }

            else -> {
                val zslControl = target as t1
                // An IllegalStateException while acquiring is logged under the ZslControlImpl tag
                // and not rethrown, so the callback returns normally. A null image is skipped.
                try {
                    val imageProxy: c0.w0_2? = imageReader.g()
                    if (imageProxy != null) {
                        zslControl.b.k(imageProxy)
                    }
                } catch (e: IllegalStateException) {
                    bc_2.b(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
                return
            }
        }
    }

    /**
     * Runs the work chosen by kind against target and returns its result. Kinds 23 to 25 each use
     * one transaction, which is marked successful only if every step before that call completes
     * without throwing.
     */
    override fun execute(): Any? {
        val source = target
        when (kind) {
            23 -> {
                val eventStore = (source as w6.c_2) as w6.h_2
                // metricsBuilder starts with an empty list in c and an empty string in e. The
                // ad.b_2 row handler that consumes the query receives both metricsBuilder and
                // metricsByLogSource.
                val metricsBuilder = n4.g(16, false)
                metricsBuilder.b = null
                metricsBuilder.c = ArrayList<Any?>()
                metricsBuilder.d = null
                metricsBuilder.e = ""
                val metricsByLogSource = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = eventStore.a()
                // endTransaction in the finally block commits if setTransactionSuccessful was
                // reached and rolls back if the query or its handler threw.
                database.beginTransaction()
                val metrics: s6.a_2
                try {
                    metrics = w6.h_2.v(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        ad.b_2(eventStore, metricsByLogSource, metricsBuilder, 17)
                    ) as s6.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            24 -> {
                val eventStore = (source as w6.d_2) as w6.h_2
                // The cutoff is the value from eventStore.b.a() minus eventStore.d.d. For
                // 1_000_000 and 600_000, only rows with timestamp_ms below 400_000 are counted and
                // deleted.
                val cutoff = eventStore.b.a() - eventStore.d.d
                val database: SQLiteDatabase = eventStore.a()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Per-transport counts are read before the delete so that kind 27's apply_2
                    // can report them. Reversing the two steps would leave nothing to count.
                    w6.h_2.v(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CallbackAdapter(27, eventStore)
                    )
                    // Uses the same cutoff argument as the count query, so inside the one
                    // transaction the reported rows are the deleted rows. The method returns how
                    // many rows were removed.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            25 -> {
                val eventStore = (source as v6.g).i as w6.h_2
                val database: SQLiteDatabase = eventStore.a()
                database.beginTransaction()
                try {
                    // Clearing log_event_dropped and stamping last_metrics_upload_ms with the
                    // current value of eventStore.b.a() happen in one transaction, so neither
                    // change persists without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // Passes each p6.i returned by the store's l query to uploader.c.a with 1 and
                // false. An empty result makes no calls.
                val uploader = source as v6.i
                for (transportContext in (uploader.b as w6.h_2).l(pb.a_2(19)) as Iterable<p6.i>) {
                    uploader.c.a(transportContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Dispatches fragment results by kind without checking requestKey, so the listener's
     * registration decides which key reaches each kind.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val source = target
        when (kind) {
            1 -> {
                val fragment = source as PaywallFragment
                val productId = bundle.getString("product_id")
                // A result without product_id is ignored.
                if (productId != null) {
                    fragment.onProductSelected(productId)
                }
                return
            }

            2 -> {
                val fragment = source as FolderFragment
                val root = bundle.getString("root")
                // A result without root changes nothing. Otherwise fragment.root and the view
                // model's root are both set before the ProductSelectionUpdater action and reload
                // run, and the back callback is then enabled.
                if (root != null) {
                    fragment.root = root
                    val viewModel = fragment.viewModelLazy.value as FolderViewModel
                    val currentRoot = fragment.root
                    viewModel.root = currentRoot
                    fragment.submitAction(ProductSelectionUpdater(fragment, root, true))
                    fragment.reload()
                    (fragment.backPressedCallbackLazy.value as OnBackPressedCallback).isEnabled = true
                }
                return
            }

            11 -> {
                val activity = source as SearchActivity
                val path = bundle.getString("path")
                // Deletion reaches two levels: the files in the directory, the files inside each
                // subdirectory, each subdirectory, and finally the directory itself.
                val file = File(path!!)
                val result: DeletionResult
                // A missing path or a plain file yields NOT_FOUND without deleting anything. Only
                // the final delete of the directory decides between DELETED and ERROR.
                if (file.exists() && file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (child in files) {
                            if (!child.isDirectory) {
                                child.delete()
                            } else {
                                val nested = child.listFiles()
                                if (nested != null) {
                                    for (nestedFile in nested) {
                                        nestedFile.delete()
                                    }
                                }
                                child.delete()
                            }
                        }
                    }
                    result = if (file.delete()) DeletionResult.DELETED else DeletionResult.ERROR
                } else {
                    result = DeletionResult.NOT_FOUND
                }
                // Each outcome maps to one string resource, and the when compiles without else
                // only because it covers every DeletionResult value.
                val messageId = when (result) {
                    DeletionResult.DELETED -> StringIds.txt_file_deleted
                    DeletionResult.NOT_FOUND -> StringIds.error_no_file
                    DeletionResult.ERROR -> StringIds.error_file_deletion
                }
                // Every outcome, including NOT_FOUND and ERROR, refreshes the results and sets
                // RESULT_OK.
                Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show()
                activity.refreshResults()
                activity.setResult(Activity.RESULT_OK)
                return
            }

            12 -> {
                val activity = source as SettingsActivity
                activity.refreshSettings()
                return
            }

            else -> {
                // Any other kind closes the PremiumFragment, first logging custom_event or, when
                // that is absent, click_paywall_close.
                val screen = source as PremiumFragment
                val customEvent = bundle.getString("custom_event")
                logEvent(null, customEvent ?: "click_paywall_close")
                screen.close()
                return
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val source = target
        when (kind) {
            7 -> {
                val activityResult = result as ActivityResult
                val activity = source as AddSignActivity
                // Any other result code leaves the signs untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data!!
                    val fileSource = data.getStringExtra("fileSource") ?: ""
                    val file = File(fileSource)
                    activity.signStorage().addSign(file)
                    // Signs are reloaded after the add, and the reloaded list's lastIndex is saved
                    // with the signs folder path, so three signs save index 2.
                    val signs = activity.loadSigns()
                    activity.signAdapter().setItems(signs)
                    val positions = activity.prefSignPosition
                    val absolutePath = activity.signsFolder.absolutePath
                    positions.save(signs.lastIndex, absolutePath)
                }
                return
            }

            else -> {
                // Any other kind expects a permission Boolean: true loads images, and false shows
                // a toast and finishes the activity.
                val granted = result as Boolean
                val activity = source as ImageSelectionActivity
                if (granted) {
                    activity.loadImages()
                } else {
                    Toast.makeText(activity, "Missing permissions", Toast.LENGTH_LONG).show()
                    activity.finish()
                }
                return
            }
        }
    }

    /**
     * Passes the task result to the Kotlin function held in target and discards the function's
     * return value.
     */
    override fun onSuccess(result: Any?) {
        val callback = target as (Any?) -> Any?
        callback.invoke(result)
    }

    /**
     * Takes a completer and returns a fixed string for each kind. Every kind except 16 hands the
     * completer to target or to an object built around it, while kind 16 calls completer.a(null)
     * itself.
     */
    override fun v(completer: h1.h_2): Any {
        when (kind) {
            6 -> {
                (target as t_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }

            13 -> {
                val cameraControl = target as v.j
                val task = lb.k_2(cameraControl, 19, completer)
                cameraControl.c.execute(task)
                return "updateSessionConfigAsync"
            }

            15 -> {
                val preCapture = target as a0_2
                // The completer goes to preCapture.a.h.e before preCapture.b.b is set to true.
                preCapture.a.h.e(completer)
                preCapture.b.b = true
                return "AePreCapture"
            }

            16 -> {
                (target as c0_2).b.i.c()
                // completer.a(null) runs only after b.i.c() has returned.
                completer.a(null)
                return "invokePostCaptureFuture"
            }

            17 -> {
                // The 0 passed to f0_2 is the only difference from other f0_2 uses this branch
                // could share.
                val captureCallback = f0_2(completer, 0)
                (target as q0_2).b(captureCallback)
                return "submitStillCapture"
            }

            19 -> {
                (target as i0_2).a = completer
                return "waitFor3AResult"
            }

            20 -> {
                // Wraps the completer in an h0.h_2 tagged 1 and publishes it through the
                // AtomicReference, replacing its previous value.
                val flashApplied = h0.h_2(1, completer)
                (target as AtomicReference<Any?>).set(flashApplied)
                return "OnScreenFlashUiApplied"
            }

            else -> {
                val aePrecapture = target as d1_2
                // Builds an lb.k_2 task tagged 27 and runs it on aePrecapture.b rather than on the
                // calling thread.
                val task = lb.k_2(aePrecapture, 27, completer)
                aePrecapture.b.execute(task)
                return "triggerAePrecapture"
            }
        }
    }
}
