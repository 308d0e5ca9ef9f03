/*
 * Runs one of many small deferred actions, picked by the integer `a`, with `b`, `c` and `d` as
 * that action's arguments. Codes 0 to 23 each have their own branch, and any other value falls to
 * the final branch, which drops a future from a `RequestMonitor`. Each branch casts `b`, `c` and
 * `d` to the types it needs, so a mismatch between code and arguments shows up only as a
 * `ClassCastException` when `run` executes, not at construction. The actions cover observer
 * swapping, one-time personalization logging, camera surface and capture callbacks, page counters
 * in the crop and filter screens, emoji font loading, focus and metering setup, and performance
 * metric logging.
 */
package androidx.camera.core.impl

import analytics.AnalyticsConnector
import analytics.AnalyticsConnectorImpl
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.viewpager2.widget.ViewPager2
import app.callback.AppDispatchers
import app.callback.CoroutineLauncher
import camera2.CameraControlImpl
import camera2.CaptureRequestListener
import camera2.FocusMeteringControl
import camera2.FocusResultListener
import camera2.FocusTimeoutTask
import camera2.ScreenFlashTask
import camera2.ZoomImpl
import camerax.CameraInitializer
import camerax.SurfaceRequest
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import common.CompletionListener
import common.Personalization
import compat.StateCallbackWrapper
import app.holder.ComponentHolder
import config.ConfigContainer
import dualprocessing.DualSurfaceProcessor
import emoji.FontRequestLoader
import emoji.LoaderCallback
import emoji.MetadataRepoLoader
import fontconfig.FontConfigFactory
import fontconfig.LoadCallback
import org.lanriza.pdf.scanner.document.scan.ui.fragments.CroppingFragment
import app.filter.FilterFragment
import app.filter.FilterLambda
import app.filter.ProgressObserver
import futures.Completer
import futures.CompleterFuture
import app.session.ValueHolder
import inject.Provider
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.impl.Z
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import lease.LeaseFragment
import logging.Logger
import metering.FocusMeteringAction
import metrics.ApplicationProcessState
import metrics.GaugeMetric
import metrics.NetworkRequestMetric
import metrics.PerfMetric
import metrics.PerfMetricBuilder
import metrics.TraceMetric
import monitor.RequestMonitor
import nodes.ProcessingNode
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCropBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity
import preview.SurfaceRequestCallback
import preview.SurfaceViewImplementation
import processing.SurfaceEdge
import processing.SurfaceProcessor
import app.resources2.DimenRes
import screenflash.ScreenFlashListener
import transport.TransportManager
import viewmodel.CropViewModel
import app.viewmodel.DetectPointsTask

/**
 * Deferred task; [a] selects the work and [b], [c], [d] are its arguments.
 */
class i1_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val liveData: androidx.lifecycle.g0_2 = (b as ValueHolder).value as androidx.lifecycle.i0_2
                // A null `c` skips the `i` call, while `d` is always passed to `f`.
                val previousObserver = c as j1_2?
                if (previousObserver != null) {
                    liveData.i(previousObserver)
                }
                liveData.f(d as j1_2?)
            }

            1 -> {
                val viewGroup = b as ViewGroup
                val animationInfo = d as androidx.fragment.app.d_2
                // The view transition on `c` ends before `animationInfo` is handed to the `e1_2`
                // from its holder.
                viewGroup.endViewTransition(c as View?)
                (animationInfo.c.b as androidx.fragment.app.e1_2).c(animationInfo)
            }

            2 -> {
                val personalization: Personalization = b as Personalization
                val armKey: String? = c as String?
                val configContainer: ConfigContainer = d as ConfigContainer
                val state: ValueHolder = personalization.state
                // If the provider yields no connector, nothing is logged and no arm/choice pair is
                // recorded.
                val connector: AnalyticsConnector = (state.value as Provider).get() as AnalyticsConnector? ?: return

                val metadata = configContainer.personalizationMetadata
                // Empty metadata or an empty values object means there is nothing to log, so the
                // branch stops before touching the shared map.
                if (metadata.length() < 1) {
                    return
                }
                val values = configContainer.values
                if (values.length() < 1) {
                    return
                }
                // An arm key without its own metadata object is ignored.
                val armMetadata = metadata.optJSONObject(armKey) ?: return
                val choiceIdString: String = armMetadata.optString("choiceId")
                // `optString` returns "" for a missing key, so an arm with no `choiceId` is
                // skipped.
                if (!choiceIdString.isEmpty()) {
                    /**
                     * Only log the assignment the first time we receive it for an (arm, choice) pair.
                     */
                    val loggedChoices: MutableMap<String?, String> = state.extra as MutableMap<String?, String>
                    // The lookup and the `put` happen under one lock on the shared map, so two
                    // concurrent runs for the same pair log at most once. A new choice for the
                    // same arm, for example "c2" after "c1", replaces the stored one and is logged
                    // again.
                    synchronized(loggedChoices) {
                        if ((choiceIdString == loggedChoices[armKey])) {
                            // No-op because we've seen this (arm, choice) pair previously.
                            return
                        }
                        loggedChoices.put(armKey, choiceIdString)
                    }

                    val data: Bundle

                    data = Bundle()
                    data.putString("arm_key", armKey)
                    // The arm's value comes from the values object; it is "" when that key is
                    // missing there.
                    data.putString("arm_value", values.optString(armKey))
                    data.putString(
                        "personalization_id",
                        armMetadata.optString("personalizationId")
                    )
                    // `optInt` falls back to -1 when the metadata has no `armIndex`.
                    data.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                    data.putString("group", armMetadata.optString("group"))

                    val connectorImpl: AnalyticsConnectorImpl = connector as AnalyticsConnectorImpl
                    // Two events go out under origin "fp": the full assignment bundle first, then
                    // a second event that carries only the choice id under "_fpid".
                    connectorImpl.logEvent("fp", "personalization_assignment", data)
                    val logData1: Bundle

                    logData1 = Bundle()
                    logData1.putString("_fpid", choiceIdString)
                    connectorImpl.logEvent("fp", "_fpc", logData1)
                }
            }

            3 -> {
                val componentHolder: ComponentHolder? = d as ComponentHolder?
                val initializer: CameraInitializer = b as CameraInitializer
                // The executor from `c` and the holder from `d` are passed on as given, and either
                // may be null.
                initializer.initialize(c as ExecutorService?, componentHolder)
            }

            4 -> {
                // Branches 4 to 6 only unpack nullable arguments and forward them, so null `c` or
                // `d` values reach the callee unchanged.
                val details = c as PluginErrorDetails?
                val message = d as String?
                G0.a(b as G0?, details, message)
            }

            5 -> {
                val context = c as Context?
                val config = d as AppMetricaLibraryAdapterConfig?
                Z.a(b as Z?, context, config)
            }

            6 -> {
                val context = c as Context?
                val config = d as AppMetricaConfig?
                (b as io.appmetrica.analytics.impl.p1_2).b(context, config)
            }

            7 -> {
                val processor: SurfaceProcessor = b as SurfaceProcessor
                // Exactly one of the two runnables runs, chosen by the processor's released flag
                // at the moment this task executes: `c` if released, otherwise `d`.
                if (processor.isReleased) {
                    (c as Runnable).run()
                } else {
                    (d as Runnable).run()
                }
            }

            8 -> {
                val node: ProcessingNode = b as ProcessingNode
                // The edge and map entry are forwarded as nullable values without checks.
                node.connectOutput(c as SurfaceEdge?, d as Map.Entry<*, *>?)
            }

            9 -> {
                val intent: Intent? = c as Intent?
                val taskCompleter: TaskCompleter? = d as TaskCompleter?
                val fragment: LeaseFragment = b as LeaseFragment
                // The `finally` block sets the completer's result even when `handleIntent` throws,
                // and that exception still propagates afterwards. `d` must therefore be non-null.
                try {
                    fragment.handleIntent(intent)
                } finally {
                    taskCompleter!!.setResult(null)
                }
            }

            10 -> {
                val processor: DualSurfaceProcessor = b as DualSurfaceProcessor
                // Same choice as branch 7: `c` runs when the dual processor is already released,
                // otherwise `d`.
                if (processor.isReleased) {
                    (c as Runnable).run()
                } else {
                    (d as Runnable).run()
                }
            }

            11 -> {
                val viewPager: ViewPager2 = b as ViewPager2
                val fbinding: FragmentCroppingBinding = c as FragmentCroppingBinding
                val f: CroppingFragment = d as CroppingFragment
                // The page number is 1-based. `count` falls back to that number when the pager has
                // no adapter, so currentItem 2 with `a()` returning 5 shows "3 / 5", and with no
                // adapter "3 / 3".
                val index: Int = viewPager.currentItem + 1
                val count: Int = viewPager.adapter?.a() ?: index
                fbinding.counter.tvCounter.text = index.toString() + " / " + count.toString()
                // The counter text is updated before the fragment's binding is handed to the
                // `ProgressObserver`.
                f.useBinding(ProgressObserver(f, 0))
            }

            12 -> {
                val viewPager: ViewPager2 = b as ViewPager2
                val rbinding: FragmentFilterBinding = c as FragmentFilterBinding
                val f: FilterFragment = d as FilterFragment
                val index: Int = viewPager.currentItem + 1
                val count: Int = viewPager.adapter?.a() ?: index
                rbinding.counter.tvCounter.text = index.toString() + " / " + count.toString()
                // Mirrors branch 11 for the filter screen, using `FilterLambda` in place of
                // `ProgressObserver`.
                f.useBinding(FilterLambda(f, 0))
            }

            13 -> {
                val loader: AssetStreamLoader = b as AssetStreamLoader
                val callback: LoadCallback? = c as LoadCallback?
                val threadPoolExecutor: ThreadPoolExecutor? = d as ThreadPoolExecutor?
                try {
                    val config: androidx.recyclerview.widget.h0_2? = FontConfigFactory.create(loader.context)
                    // The exception thrown here is caught by the catch below, so a missing
                    // provider is reported through the same failure path as a failing load.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }

                    val fontLoader: FontRequestLoader = config.b as FontRequestLoader
                    // The pool is stored on the font loader under its own lock before `load`
                    // starts, so the loader sees the pool from `d`.
                    synchronized(fontLoader.lock) { fontLoader.executor = threadPoolExecutor }
                    (config.b as MetadataRepoLoader).load(LoaderCallback(callback, threadPoolExecutor))
                } catch (th: Throwable) {
                    // On any failure the callback hears of it and the pool is shut down, so `c`
                    // and `d` must both be non-null whenever loading can fail.
                    callback!!.onFailed(th)
                    threadPoolExecutor!!.shutdown()
                }
            }

            14 -> {
                val surfaceCallback: SurfaceRequestCallback = (b as SurfaceViewImplementation).surfaceCallback
                // Any earlier request is cancelled first, whichever path follows.
                surfaceCallback.cancelPreviousRequest()
                val request: SurfaceRequest? = c as SurfaceRequest?
                if (surfaceCallback.needsInvalidate) {
                    // The flag is consumed here: this request is declined and its cancellation
                    // completer finished, and the request is never stored, so the next request
                    // goes through the normal path.
                    surfaceCallback.needsInvalidate = false
                    request!!.willNotProvideSurface()
                    request.cancellationCompleter.set(null)
                    return
                }

                // The request, its listener and target size are recorded, and `wasSurfaceProvided`
                // is reset before `tryToComplete` reads them.
                surfaceCallback.surfaceRequest = request
                surfaceCallback.completeListener = d as CompletionListener?
                val resolution: Size = request!!.resolution
                surfaceCallback.targetSize = resolution
                surfaceCallback.wasSurfaceProvided = false
                if (!surfaceCallback.tryToComplete()) {
                    Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    // When completion fails, the holder is fixed to the requested resolution so
                    // that a surface of that size gets created, and the stored request waits for
                    // it.
                    surfaceCallback.implementation.surfaceView.holder.setFixedSize(resolution.width, resolution.height)
                }
            }

            15 -> {
                val activity = b as CropActivity
                val file: File = c as File
                val binding = d as ActivityCropBinding
                val viewModel: CropViewModel = activity.cropViewModel
                val width = binding.sourceFrame.width
                val height = binding.sourceFrame.height
                // The dimension is truncated to whole pixels by `toInt`.
                val padding = activity.resources.getDimension(DimenRes.scanPadding).toInt()
                // Start point detection only once per view model.
                if (!viewModel.detectionStarted) {
                    // The flag is set before the launch, so a run that follows before detection
                    // finishes already skips it.
                    viewModel.detectionStarted = true
                    CoroutineLauncher.launch(
                        CoroutineLauncher.createScope(AppDispatchers.background),
                        null,
                        DetectPointsTask(viewModel, width, padding, height, file, null),
                        3
                    )
                }
            }

            16 -> {
                // The listener is added to the set and mapped to its executor under the same key.
                // Adding a listener again leaves the set unchanged, while `put` replaces its
                // executor with `c`.
                val callbackSet = (b as CameraControlImpl).captureCallbackSet
                val callbacks = callbackSet.callbacks as HashSet<l_2?>
                val listener: l_2? = d as l_2?
                callbacks.add(listener)
                (callbackSet.callbackExecutors as ArrayMap<l_2?, Executor?>).put(listener, c as Executor?)
            }

            17 -> {
                val task: ScreenFlashTask = b as ScreenFlashTask
                Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                // This is an absolute wall-clock deadline, not a duration: a current time of
                // 1,000,000 ms gives 1,003,000.
                val timeout: Long = TimeUnit.SECONDS.toMillis(3L) + System.currentTimeMillis()
                // The listener is read from the atomic reference once, at this moment, and may be
                // null.
                val screenFlashListener: ScreenFlashListener? = (c as AtomicReference<*>).get() as ScreenFlashListener?
                task.screenFlash.applyScreenFlash(timeout, screenFlashListener)
                val screenFlashUiClearComplete: Completer = d as Completer
                // The completer is set to null as soon as `applyScreenFlash` returns.
                screenFlashUiClearComplete.set(null)
            }

            18 -> {
                val focusControl: FocusMeteringControl = b as FocusMeteringControl
                val completer: Completer = c as Completer
                val meteringAction: FocusMeteringAction = d as FocusMeteringAction
                // An inactive camera fails the completer and leaves all focus state untouched.
                if (!focusControl.isActive) {
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val sensorRect: Rect =
                        (focusControl.cameraControl.zoomControl.zoomImpl as ZoomImpl).getCropSensorRegion()
                    val previewAspectRatio: Rational? = focusControl.previewAspectRatio
                    // Without a preview aspect ratio, the crop region's own shape is used, for
                    // example 4000 x 3000 gives 4000/3000.
                    val hintViewPortRational: Rational =
                        if (previewAspectRatio != null) previewAspectRatio else {
                            val cropRect: Rect =
                                (focusControl.cameraControl.zoomControl.zoomImpl as ZoomImpl).getCropSensorRegion()
                            Rational(cropRect.width(), cropRect.height())
                        }

                    // Each mode passes the camera's maximum region count for that mode, or 0 when
                    // the characteristic is absent.
                    val afRectangles: MutableList<MeteringRectangle> = focusControl.getMeteringRectangles(
                        meteringAction.afPoints,
                        (focusControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                        hintViewPortRational,
                        sensorRect,
                        1
                    )
                    val aeRectangles: MutableList<MeteringRectangle> = focusControl.getMeteringRectangles(
                        meteringAction.aePoints,
                        (focusControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0,
                        hintViewPortRational,
                        sensorRect,
                        2
                    )
                    val awbRectangles: MutableList<MeteringRectangle> = focusControl.getMeteringRectangles(
                        meteringAction.awbPoints,
                        (focusControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0,
                        hintViewPortRational,
                        sensorRect,
                        4
                    )
                    // If no AF, AE or AWB rectangle remains, the call is rejected before any
                    // listener, completer or timer is changed.
                    if (afRectangles.isEmpty() && aeRectangles.isEmpty() && awbRectangles.isEmpty()) {
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        val removeTask = focusControl.sessionUpdateListener
                        (focusControl.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(removeTask)
                        // A pending earlier request is failed with a cancellation, so only the
                        // newest caller's completer stays waiting.
                        val previousCompleter = focusControl.focusCompleter
                        if (previousCompleter != null) {
                            previousCompleter.setException(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            focusControl.focusCompleter = null
                        }

                        (focusControl.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(null)
                        val autoCancelHandle = focusControl.autoCancelHandle
                        if (autoCancelHandle != null) {
                            autoCancelHandle.cancel(true)
                            focusControl.autoCancelHandle = null
                        }

                        focusControl.focusCompleter = completer
                        val afRegions: Array<MeteringRectangle> = afRectangles.toTypedArray()
                        val aeRegions: Array<MeteringRectangle> = aeRectangles.toTypedArray()
                        val awbRegions: Array<MeteringRectangle> = awbRectangles.toTypedArray()
                        val removeTask2 = focusControl.sessionUpdateListener
                        val cameraControl: CameraControlImpl = focusControl.cameraControl
                        (cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(removeTask2)
                        val autoCancelHandle2 = focusControl.autoCancelHandle
                        if (autoCancelHandle2 != null) {
                            autoCancelHandle2.cancel(true)
                            focusControl.autoCancelHandle = null
                        }

                        // The previous focus timeout is cancelled so it cannot fire during the new
                        // session.
                        val focusTimeoutHandle = focusControl.focusTimeoutHandle
                        if (focusTimeoutHandle != null) {
                            focusTimeoutHandle.cancel(true)
                            focusControl.focusTimeoutHandle = null
                        }

                        focusControl.afRects = afRegions
                        focusControl.aeRects = aeRegions
                        focusControl.awbRects = awbRegions
                        val timeout: Long
                        // With AF regions, focus is marked as pending and autofocus is triggered
                        // after the session config update. Without them, focus counts as completed
                        // at once.
                        if (afRegions.size > 0) {
                            focusControl.waitingForFocus = true
                            focusControl.focusCompleted = false
                            // The value returned by `updateSessionConfig` becomes the `timeout`
                            // that the result listener below receives.
                            timeout = cameraControl.updateSessionConfig()
                            focusControl.triggerAutoFocus(true)
                        } else {
                            focusControl.waitingForFocus = false
                            focusControl.focusCompleted = true
                            timeout = cameraControl.updateSessionConfig()
                        }

                        // The AF state is reset to 0 before the new result listener is registered.
                        focusControl.afState = 0
                        // True only when `getSupportedAfMode(1)` returns 1.
                        val useAutoFocusRecording =
                            cameraControl.getSupportedAfMode(1) == 1
                        focusControl.sessionUpdateListener = FocusResultListener(
                            focusControl, useAutoFocusRecording, timeout
                        )
                        cameraControl.addCaptureResultListener(focusControl.sessionUpdateListener)
                        // The incremented session id goes to both scheduled tasks, each created
                        // for this session.
                        val currentSession: Long = focusControl.focusSessionId + 1
                        focusControl.focusSessionId = currentSession
                        val timeoutTask: Runnable = FocusTimeoutTask(
                            focusControl, currentSession, 0
                        )
                        val unit: TimeUnit = TimeUnit.MILLISECONDS
                        val scheduler = focusControl.scheduler
                        // A 5000 ms timeout task is always scheduled.
                        focusControl.focusTimeoutHandle = scheduler.schedule(timeoutTask, 5000L, unit)
                        val autoCancelDuration: Long = meteringAction.autoCancelDurationMs
                        // An auto-cancel task is added only for a positive duration: 3000
                        // schedules one after 3 s, while 0 or a negative value schedules none.
                        if (autoCancelDuration > 0L) {
                            focusControl.autoCancelHandle = scheduler.schedule(
                                FocusTimeoutTask(
                                    focusControl, currentSession, 1
                                ), autoCancelDuration, unit
                            )
                        }
                    }
                }
            }

            19 -> {
                val context: Context? = c as Context?
                val perfSession: PerfSession? = d as PerfSession?
                SessionManager.b(b as SessionManager?, context, perfSession)
            }

            20 -> {
                val wrapper: StateCallbackWrapper = b as StateCallbackWrapper
                // The session and surface are cast as non-null before being passed to the wrapped
                // callback.
                wrapper.callback.onSurfacePrepared(c as CameraCaptureSession, d as Surface)
            }

            21 -> {
                val transportManager: TransportManager = b as TransportManager
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                // `copyOnWrite` runs before the metric is written into `builder.instance`, and the
                // builder is logged with the process state from `d`.
                builder.copyOnWrite()
                PerfMetric.setTraceMetric(builder.instance as PerfMetric, c as TraceMetric?)
                transportManager.log(builder, d as ApplicationProcessState?)
            }

            22 -> {
                val transportManager: TransportManager = b as TransportManager
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                // Same sequence as branch 21, but it sets a network request metric.
                PerfMetric.setNetworkRequestMetric(builder.instance as PerfMetric, c as NetworkRequestMetric?)
                transportManager.log(builder, d as ApplicationProcessState?)
            }

            23 -> {
                val transportManager: TransportManager = b as TransportManager
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                // Same sequence again, here setting a gauge metric.
                PerfMetric.setGaugeMetric(builder.instance as PerfMetric, c as GaugeMetric?)
                transportManager.log(builder, d as ApplicationProcessState?)
            }

            else -> {
                val monitor: RequestMonitor = b as RequestMonitor
                // The log line includes the listener and the monitor. `remove` drops only the
                // first element equal to `d`, and does nothing if none is found.
                Log.d("RequestMonitor", "RequestListener " + (c as CaptureRequestListener?) + " done " + monitor)
                (monitor.requests as MutableList<Any?>).remove(d as CompleterFuture?)
            }
        }
    }
}
