/*
 * Runs one deferred job chosen by an integer code against a target object, so a single Runnable
 * type can be posted to handlers or executors for many unrelated tasks. run() casts target to the
 * type that code expects and does that job; a code paired with a target of another type fails with
 * ClassCastException. Several branches lock an object that other code also synchronizes on before
 * touching shared state: the persisted queue, the key snapshot, the pending batch and the font
 * loader callback. Codes without their own case fall through to else, which treats target as a
 * CarouselLayoutManager. getData and loadEmojiFont hold the longer bodies for codes 8 and 14.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View

import androidx.appcompat.widget.w3_2
import androidx.camera.core.impl.g1_2
import androidx.camera.core.impl.x0_2
import androidx.lifecycle.b1_2

import app.proto.Checks

import app.bridge.FontFiles
import app.bridge.MetadataReader
import app.bridge.TraceNames

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import app.camerax.ProxyQueue

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import app.common.EmojiMetadata
import app.common.ServiceIntentRequest

import app.filter.ScanFilterBinder
import app.filter.ScanFilterFragment

import org.lanriza.pdf.scanner.document.scan.databinding.ActivityQrcodeBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FabMenuLayoutBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SplashScreenActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity
import app.dispatch.shapes.SplittingActivity

import paywall.PaywallBindingAction

import app.ui.callbacks.CameraInfoFilter
import app.ui.callbacks.SplashStartObserver

import app.callback2.CallbackAdapter
import app.ads.LogErrorAction
import app.state.ViewModelDelegate
import app.dispatch.shapes.SplitProgressDialog

import com.google.common.util.concurrent.ListenableFuture
import app.async.SwitchRunnable
import androidx.camera.lifecycle.ProcessCameraProvider
import app.data.events.EventSource
import app.emoji.FontMetadataLoader
import app.events.EventHolder
import app.flush.BatchFlusher
import app.session.ValueHolder
import app.keys.KeyValues
import app.keys.KeysWriter
import app.metadata.KeysMapHolder
import app.pending.PendingAction
import app.recreate.RecreateCallbacks
import app.recreate.RecreateHelper
import app.refresh.RefreshTask
import app.sheet.ExpandSheetTask
import app.typeface.TypefaceFactory
import app.util.CleanupUtils
import app.work.TaskExecutor

import app.camera2.BatchDispatcher
import app.camera2.CameraSession
import app.camera2.CameraState
import app.camera2.CameraStateCallback
import app.camera2.SessionProcessor
import app.camera2.SessionStateCallback

/**
 * taskType picks the branch of run() and target is the object it acts on; both are fixed at
 * construction, so every run of one instance repeats the same job.
 */
class TaskRunner(@JvmField val taskType: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> (target as g1_2).a()

            1 -> (target as x0_2).b()

            2 -> {
                // A null map means nothing is notified; otherwise each value in the map gets one
                // notifyChange() call.
                val eventCounts = (target as EventHolder).listenerMap as ListenerMap?
                if (eventCounts != null) {
                    for (listener in eventCounts.values as Collection<Listener>) {
                        listener.notifyChange()
                    }
                }
            }

            3 -> {
                val handler = target as ViewModelDelegate

                // Persist the whole queue as one string, each element followed by the separator.
                synchronized(handler.fourth as ArrayDeque<String>) {
                    // The deque's own monitor is held while it is joined, so code that also
                    // synchronizes on it cannot change it mid-write. Example: a queue of "a" then
                    // "b" with separator "," is stored as "a,b,", with the separator after every
                    // element including the last.
                    val editor = (handler.first as SharedPreferences).edit()
                    val key = handler.second as String

                    val serializedElements = StringBuilder()
                    for (element in handler.fourth as ArrayDeque<String>) {
                        serializedElements.append(element)
                        serializedElements.append(handler.third as String)
                    }

                    // commit() writes synchronously, so the stored string is saved before the lock
                    // on the queue is released.
                    editor.putString(key, serializedElements.toString()).commit()
                }
            }

            4 -> run {
                val fcmSdk = target as ServiceIntentRequest
                // After logging the slow intent's action, the request's result is completed with
                // null so whatever waits on that result is released.
                Log.w(
                    "FirebaseMessaging", "Service took too long to process intent: " + fcmSdk.intent.action +
                            " finishing."
                )
                fcmSdk.result.complete(null)
            }

            5 -> {
                val flusher = target as BatchFlusher
                // The flag is set before flush() so it is already true for the whole of that call.
                flusher.forceFlush = true
                flusher.flush()
            }

            6 -> {
                val handler = target as ViewModelDelegate
                // The same notification as code 2, but the map comes from the delegate's fourth
                // value; null again means no calls.
                val eventCounts = handler.fourth as ListenerMap?
                if (eventCounts != null) for (listener in eventCounts.values as Collection<Listener>) {
                    listener.notifyChange()
                }
            }

            7 -> {
                val task = target as ExpandSheetTask
                // posted is cleared first, so the task counts as no longer posted even when
                // neither branch below does anything.
                task.posted = false
                val behavior = task.behavior as SideSheetBehavior<*>
                val helper = behavior.i_2
                // While the helper is still moving the sheet, settle is asked again with the same
                // target state; only once it has stopped, and behavior.h equals 2, is the target
                // state applied through x().
                if (helper != null && helper.continueSettling()) {
                    task.settle(task.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(task.targetState)
                }
            }
            8 -> run {
                val holder = target as KeysMapHolder

                (holder.queuedWrite as AtomicReference<Any?>).set(null)

                var data: Map<*, *>? = null
                // The holder is locked while the mark is checked and the snapshot taken, so the
                // check and the clearing of the mark in getData cannot interleave with other code
                // locking the holder. If the map is unmarked, data stays null and nothing is
                // written.
                synchronized(holder) {
                    val markableRef = holder.keysMap as AtomicMarkableReference<KeyValues>
                    if (markableRef.isMarked) {
                        data = getData(markableRef)
                    }
                }

                // The write happens after the holder's lock is released, so the writer never runs
                // while that lock is held.
                data?.let { returned ->
                    val response = holder.writer as w3_2
                    val provider = response.a as KeysWriter
                    val category = response.c as String
                    provider.writeKeys(category, returned, holder.keysScope)
                }
            }

            9 -> (target as ScanFilterFragment).useVB(ScanFilterBinder(target, 0))


            11 -> {
                val dialog = target as SplitProgressDialog
                // The dialog is dismissed first; with no callback set, nothing else happens.
                dialog.dismiss()

                val callback = dialog.callback
                if (callback != null) {
                    val activity = callback as SplittingActivity

                    // Clean up document
                    activity.viewModel.document?.close()

                    // Navigate to results
                    val intent = Intent(activity, SplitSuccessActivity::class.java).apply {
                        // The selected paths are copied into a new ArrayList, so the extra does
                        // not share the view model's list.
                        putStringArrayListExtra(
                            "selected_path",
                            ArrayList(activity.viewModel.selectedPaths)
                        )
                    }
                    activity.startActivity(intent)
                    // finish() takes the splitting screen off the back stack, so going back from
                    // the result screen does not return to it.
                    activity.finish()
                }
            }

            12 -> (target as paywall.PaywallFragment).useVB(PaywallBindingAction(target, 3))

            13 -> {
                val activity = target as Activity
                // A finishing activity is left alone; on API 28 and later it is simply recreated.
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else {
                        // Before API 28 the activity is relaunched through the activity thread when possible,
                        // otherwise it falls back to recreate().
                        val needsRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        var recreated = false
                        // The reflective path is tried only if a perform-stop method was found
                        // and, on API 26 and 27, the relaunch method too. Example: on API 27 with
                        // relaunchMethod null the condition is false, recreated stays false, and
                        // the plain recreate() below runs.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateHelper.performStopActivityMethod != null || RecreateHelper.performStopMethod != null)
                        ) {
                            try {
                                // Token and activity thread are read by reflection; if either is
                                // null, recreated stays false and the plain fallback is used.
                                val activityToken = RecreateHelper.tokenField.get(activity)
                                if (activityToken != null) {
                                    val activityThread = RecreateHelper.activityThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateCallbacks(activity)
                                        // The callbacks are registered before the activity is
                                        // recreated, and their first runnable is posted to the
                                        // main handler, so it runs only after this code returns.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        handler.post(SwitchRunnable(callbacks, 29, activityToken))
                                        try {
                                            if (needsRelaunch) {
                                                // On API 26 and 27 the relaunch goes straight to the
                                                // activity thread with this activity's token and
                                                // fixed null, 0 and false arguments; the other
                                                // levels before 28 call recreate() inside the same
                                                // callbacks setup.
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    activityToken,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                            recreated = true
                                        } finally {
                                            // Posted in finally, so this second runnable is queued
                                            // even when the relaunch throws; it runs after the
                                            // first one, in posting order.
                                            handler.post(
                                                SwitchRunnable(
                                                    application,
                                                    29,
                                                    callbacks
                                                )
                                            )
                                        }
                                    }
                                }
                            } catch (unused: Throwable) {
                                // Any failure in the reflective path leads to the plain recreate()
                                // below.
                                recreated = false
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }

            14 -> loadEmojiFont()

            15 -> (target as PendingAction).perform()

            16 -> (target as RefreshTask).refresh()

            17 -> {
                val activity = target as QRScanActivity
                // get() blocks until the provider future has completed.
                val cameraProvider = (activity.cameraProviderFuture.value as ListenableFuture<*>).get() as ProcessCameraProvider

                // The preview use case first, then the one that analyses the frames.
                val preview = Preview.Builder().build()

                preview.setSurfaceProvider((activity.binding as ActivityQrcodeBinding).cameraPreview.surfaceProvider)

                val builder =
                    ImageAnalysis.Builder()

                // With keep-only-latest, frames that arrive while the analyzer is busy are dropped
                // and it next gets the newest one.
                builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

                val imageAnalysis =
                    builder.build()
                imageAnalysis.setAnalyzer(activity.cameraExecutor.value as Executor, CallbackAdapter(10, activity.onScanResult))
                try {
                    // The back-facing camera, narrowed by CameraInfoFilter, is bound to the
                    // activity's lifecycle with both use cases. A failure to bind is caught here,
                    // so run() does not throw and activity.camera keeps its previous value.
                    activity.camera = cameraProvider.bindToLifecycle(
                        activity,
                        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).addCameraFilter(CameraInfoFilter()).build(),
                        preview,
                        imageAnalysis
                    )
                } catch (e: Exception) {
                    LogErrorAction(1, e)
                }
            }
            18 -> {
                val activity = target as SplashScreenActivity
                // When the flag was never stored it reads as true.
                val isFirstStart = activity.prefs.getBoolean("first_start", true)

                // Update last open time
                activity.prefs.edit().putLong("last_open_time", System.currentTimeMillis()).apply()

                val observer = SplashStartObserver(activity, isFirstStart)
                // The observer receives the first-start value read above and is added to the
                // activity's lifecycle, which brings it up to the activity's current state.
                activity.lifecycle.addObserver(observer)
            }

            19 -> {

                val r = target as CameraSession
                // Both config-and-close flags are cleared before the state is examined, so every
                // path out of this branch leaves them false.
                r.configAndCloseRequested = false
                r.configAndCloseRunning = false
                r.debugLog("OpenCameraConfigAndClose is done, state: " + r.state, null)
                val ordinalState = r.state.ordinal
                // State ordinals 1 and 4 finish the close, which requires no pending sessions.
                // Ordinal 6 either stops on a non-zero error code or reopens. Any other state is
                // only logged. Example: ordinal 6 with errorCode 0 calls tryOpenCamera(false).
                if (ordinalState != 1) {
                    if (ordinalState != 4) {
                        if (ordinalState != 6) {
                            r.debugLog("OpenCameraConfigAndClose finished while in state: " + r.state, null)
                            return
                        }
                        val i = r.errorCode
                        if (i != 0) {
                            r.debugLog("OpenCameraConfigAndClose in error: " + CameraSession.errorName(i), null)
                            // On an error the reopen monitor is reset and no open is attempted.
                            r.reopenMonitor.reset()
                            return
                        }
                        r.tryOpenCamera(false)
                        return
                    }
                }
                Checks.checkState(null, r.pendingSessions.isEmpty())
                r.finishClose()
            }

            20 -> (target as CameraDevice).close()

            21 -> {
                val reopenTask = target as b1_2
                // The reopen runs only while reopenTask.b is false, and it requires the camera to
                // still be in one of the two reopening states. It then either forces the open or
                // tries it, passing true in both cases.
                if (!reopenTask.b) {
                    Checks.checkState(
                        null,
                        (reopenTask.d as CameraStateCallback).camera.state === CameraState.REOPENING ||
                                (reopenTask.d as CameraStateCallback).camera.state === CameraState.REOPENING_QUIRK
                    )
                    if ((reopenTask.d as CameraStateCallback).shouldForceOpen()) {
                        (reopenTask.d as CameraStateCallback).camera.forceOpenCamera(true)
                    } else {
                        (reopenTask.d as CameraStateCallback).camera.tryOpenCamera(true)
                    }
                }
            }
            22 -> (target as SessionProcessor).requestQueue.drain()

            23 -> (target as ProxyQueue).clear()

            24 -> {
                val factory = target as BatchDispatcher
                synchronized(
                    factory.lock
                ) {
                    // The lock is held for the whole dispatch, and the finally clears the batch
                    // even if dispatch throws, so a failed batch is not sent again. An empty batch
                    // does nothing.
                    if (!factory.pending.isEmpty()) {
                        try {
                            factory.dispatch(factory.pending)
                        } finally {
                            factory.pending.clear()
                        }
                    }
                }
            }

            // Observers are called in the set's insertion order, and each receives itself as the
            // argument.
            25 -> for (observer in target as LinkedHashSet<SessionStateCallback>) {
                observer.onClosed(observer)
            }

            26 -> (target as EventSource).let {
                (it.executor as TaskExecutor).execute(CallbackAdapter(26, it))
            }

            27 -> (target as FabMenuLayoutBinding).box.visibility = View.GONE
            28 -> CleanupUtils.release((target as ValueHolder).value)

            else -> (target as CarouselLayoutManager).t0()
        }
    }


    /**
     * Copies the key map into a new HashMap while KeyValues is locked and wraps it as
     * unmodifiable, so later changes to the keys do not alter the snapshot. It is called only
     * while case 8 holds the holder's lock.
     */
    private fun getData(
        markableRef: AtomicMarkableReference<KeyValues>
    ): Map<*, *>? {
        val data: Map<*, *>
        val sdkData: KeyValues = markableRef.reference
        synchronized(sdkData) { data = Collections.unmodifiableMap(HashMap(sdkData.keys)) }
        // The snapshot is taken; clear the mark so the same keys are not written again.
        markableRef.set(markableRef.reference, false)
        return data
    }

    /**
     * Loads the emoji font and reports to the loader's callback; it returns at once when no
     * callback is set, since there is nobody to report to.
     */
    private fun loadEmojiFont() {
        val loader = target as FontMetadataLoader

        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any result code other than 0 is thrown and ends up in onFailed below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadataRepo = try {
                // The trace sections are nested, and each is ended in its own finally, so begins
                // and ends stay paired even when typeface creation or metadata reading throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(fontInfo)
                Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceFactory.impl.createFromFonts(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FontFiles.mapFont(loader.context, fontInfo.uri)
                // A missing mapped buffer or typeface is reported as a failure, not passed on as
                // null.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                // The callback is read again under the lock with a null check, since it can be
                // cleared while the font loads; cleanUp() then runs whether or not a callback was
                // there.
                loader.callback?.onLoaded(metadataRepo)
            }
            loader.cleanUp()
        } catch (throwable: Throwable) {
            // Every failure from any step above goes to onFailed, and cleanUp() runs on this path
            // too, so the loader is cleaned up whether loading succeeds or fails.
            synchronized(loader.lock) {
                loader.callback?.onFailed(throwable)
            }
            loader.cleanUp()
        }
    }
}
