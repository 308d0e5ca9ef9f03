/*
 * Runs one of 29 deferred actions chosen by `kind`, so a single `Runnable` type can carry many
 * small jobs to a handler, executor, animator or job scheduler. Each branch casts `target` and
 * `arg` to the types it expects and acts on them. The actions cover camera surfaces and capture
 * callbacks, crop and filter screens, banner sizing, signature editing, preference setup, job
 * completion and strict-mode reporting. No state is shared between branches; any `kind` outside 0
 * to 28 rethrows `target` as a `Violation`.
 */
package app.dispatch3

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.w3_2
import androidx.camera.core.impl.k2
import androidx.camera.core.impl.l2_2
import androidx.camera.core.impl.o2_2
import androidx.camera.core.impl.w2_2
import androidx.camera.view.PreviewView
import androidx.fragment.app.strictmode.Violation

import app.proto.ViewSizeProvider

import app.proto.hf_2
import app.proto.ig_2

import app.dispatch.shapes.BannerAdController
import app.filter.CroppingFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filter.ScanFilterFragment
import app.resources2.DimenRes
import app.scan.ProcessPhotosLambda
import app.tasks.TaskRunner
import app.viewmodel.PointsLoadTask
import crop.ProgressData
import crop.ScanState

import c0.q1_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace


import java.io.File
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import app.shared.d2_2

import app.dispatch3.n_2

import org.lanriza.pdf.scanner.document.scan.databinding.ActivityAddSignBinding
import org.lanriza.pdf.scanner.document.scan.databinding.BannerAdsBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentScanFilterBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity
import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView
import org.lanriza.pdf.scanner.document.scan.utils.processing.SignatureAppender

import v.d1_2

import yc.k0_2
import yc.l_2
import yc.n0_2

/**
 * Holds the receiver, the branch selector and one argument until `run` is called. A wrong pairing
 * of `kind` with the types of `target` or `arg` fails with a `ClassCastException` only when `run`
 * executes, not at construction.
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : Runnable {

    /**
     * Uses `kind` 29, which no branch matches, so running this instance always logs and throws the
     * given `Violation` with `arg` as the message context.
     */
    constructor(arg: String, target: Violation) : this(target, 29, arg)

    /**
     * Each call acts once on the stored values; nothing here stops the same instance from being
     * run twice.
     */
    override fun run() {
        when (kind) {
            // Passes false as the second argument together with the string.
            0 -> (target as n_2).c(arg as String, false)
            1 -> (target as d2_2).a(arg as Intent)
            2 -> {
                // The result of `a()` goes to `completion.b`. An `Exception` it throws goes to
                // `completion.a` instead, so the caller is told either way.
                val completion = arg as o9.g
                try {
                    completion.b((target as lc.k_2).a())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            3 -> {
                val session = target as m0.e_2
                // Counts each surface request served by this session.
                session.e++
                val request = arg as q1_2
                val captureConfig = session.a
                // These two checks on the capture config run before any texture or surface is
                // built.
                n0.i.d(captureConfig.b as AtomicBoolean, true)
                n0.i.c(captureConfig.d as Thread)
                val useFront = request.e
                // `request.e` chooses between texture handles `n` and `o`. The same flag later
                // decides which session field keeps the texture.
                val handle = if (useFront) captureConfig.n else captureConfig.o
                val surfaceTexture = SurfaceTexture(handle)
                // The buffer size is set before the `Surface` wraps the texture, so the surface
                // produces frames at the requested size.
                surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
                val surface = Surface(surfaceTexture)
                val listener = m0.d_2(session, surfaceTexture, surface)
                request.a(surface, session.c, listener)
                // Only the non-`e` texture gets a frame listener, which delivers frames through
                // `session.d`.
                if (useFront) {
                    session.i_2 = surfaceTexture
                } else {
                    session.j = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(session, session.d)
                }
            }
            4 -> {
                val session = target as m0.e_2
                val config = session.c
                val input = arg as l0.m_2
                // The surface built from `input` is added to the session and stored in `h` under
                // `input`, so later code can look it up by the same key.
                val surface = input.f(config, h0.d_2(session, 2, input))
                session.a.g(surface)
                session.h[input] = surface
            }
            5 -> {
                val holder = target as w3_2
                (holder.a as nb.g).i(holder.c as String, arg as List<*>)
            }
            6 -> {
                val binding = target as FragmentCroppingBinding
                val fragment = arg as CroppingFragment
                // Removes twice the scan padding from each side length, so the pages fit inside
                // padded borders. For example, a 1000x1500 container with a 16 px padding becomes
                // 968x1468.
                val dimen = ViewSizeProvider.getSize(binding.containerPages)
                val context = fragment.requireContext()
                val padding = (context.resources.getDimension(DimenRes.scanPadding) * 2.0f).toInt()
                val adjusted = Size(dimen.width - padding, dimen.height - padding)
                val viewModel = fragment.croppingViewModel
                val value = fragment.imagePathList
                // Progress starts as `ScanState.Start` with the path count as the total and 0
                // done. It is published before the photos are processed on the default dispatcher.
                val progress = ProgressData(ScanState.Start, value.size, 0)
                viewModel.progressState.value = progress
                viewModel.viewModelScope.launch(
                    Dispatchers.Default,
                    block = ProcessPhotosLambda(value, viewModel, progress, adjusted)
                )
            }
            7 -> {
                val binding = target as FragmentScanFilterBinding
                val fragment = arg as ScanFilterFragment
                // Slides the scan frame down by the root's full height over 1200 ms. When the
                // slide ends, `TaskRunner(9, fragment)` runs.
                binding.scanFrame.animate()
                    .translationY(binding.root.height.toFloat())
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(1200)
                    .withEndAction(TaskRunner(9, fragment))
                    .start()
            }
            8 -> {
                val provider = target as pc.v_2
                val context = arg as Context?
                if (provider.a == null && context != null) {
                    provider.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            9 -> {
                val controller = target as BannerAdController
                val adUnitId = arg as String
                val adView = b7.i(controller.context)
                val context = controller.context
                // Dividing the container's pixel width by density gives a width in dp. For
                // example, 1080 px at density 3.0 gives 360.
                val density = (context.resources
                    .displayMetrics).density
                val binding = controller.viewBinding as BannerAdsBinding?
                val containerWidth = binding?.bannerContainer?.width ?: 0
                val adWidth = (containerWidth / density).toInt()
                // anchored adaptive banner size for the current orientation
                val resources: Resources? = (context.applicationContext ?: context).resources
                val displayMetrics: DisplayMetrics? = resources?.displayMetrics
                // A height of -1 marks missing resources, metrics or configuration. In that case
                // the branch below falls back to `b7.g.k` instead of computing a size.
                val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                } else {
                    -1
                }
                val size: b7.g
                if (screenHeight == -1) {
                    size = b7.g.k
                } else {
                    // The height is capped at 15% of the screen height and at 90, then raised to
                    // at least 50. For example, a 360 dp width takes the last case:
                    // round(360/320*50) = 56. With a 640 dp screen, the cap is min(90, 96) = 90,
                    // so the result is 56. A container width of 0 gives 0, which the floor raises
                    // to 50.
                    val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                    val height = Math.max(
                        Math.min(
                            when {
                                adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                                adWidth > 632 -> 81
                                adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                                adWidth > 432 -> 68
                                else -> Math.round(adWidth / 320.0f * 50.0f)
                            },
                            maxHeight
                        ),
                        50
                    )
                    size = b7.g(adWidth, height)
                }
                size.d = true
                adView.setAdSize(size)
                adView.setAdUnitId(adUnitId)
                // The view is stored on the controller before the listener is attached. The field
                // is then read back, and a request is made only if the field is not null.
                controller.bannerAd = adView
                adView.setAdListener(com.google.ads.mediation.e_2(controller, 1, adUnitId))
                val ad = controller.bannerAd
                if (ad != null) {
                    val builder = c7.a_2(1)
                    ad.b(c7.b_2(builder))
                }
            }
            10 -> {
                val controller = target as sb.c_2
                // Any `Exception` from building or sending the request is dropped. The latch below
                // is counted down either way, so a thread waiting on it is released.
                try {
                    val request = controller.h.a.b(m6.d_2.HIGHEST)
                    p6.q_2.a().d.a(request, 1)
                } catch (ignored: Exception) {
                }
                (arg as CountDownLatch).countDown()
            }
            11 -> {
                val trace = target as AppStartTrace
                // Forwards the value from `h()` with `FOREGROUND_BACKGROUND`.
                trace.b.c((arg as k0_2).h() as n0_2, l_2.FOREGROUND_BACKGROUND)
            }
            12 -> ((target as jb.c_2).a as PreviewView).l.g(arg as q1_2)
            13 -> {
                val holder = target as u0.t_2
                val request = holder.h
                // Fields `h` and `g` are cleared only when `arg` is the very same request object
                // (identity, not equality), so an older request cannot clear a newer one.
                if (request != null && request === arg as q1_2) {
                    holder.h = null
                    holder.g = null
                }
                val lock = holder.l
                // The lock is released and dropped whether or not the request matched.
                if (lock != null) {
                    lock.b()
                    holder.l = null
                }
            }
            14 -> (target as u1.b_2).j(arg as Typeface)
            15 -> {
                val activity = target as AddSignActivity
                val binding = arg as ActivityAddSignBinding
                val viewModel = activity.signViewModel
                val source = activity.signFileLazy.value as File
                // The frame size is read here, on the calling thread, before the load task moves
                // to the default dispatcher.
                val width = binding.sourceFrame.width
                val height = binding.sourceFrame.height
                // The busy flag makes the work start only once. Later runs do nothing while `busy`
                // stays true.
                if (!viewModel.busy) {
                    viewModel.busy = true
                    viewModel.outputFile = source
                    val parent = viewModel.outputFile.parent
                    // The copy lives in an `originals` folder beside the source, for example
                    // `dir/originals/page.jpg` for `dir/page.jpg`.
                    val name = "originals${File.separator}${viewModel.outputFile.name}"
                    viewModel.bitmapFile = File(parent, name)
                    if (!viewModel.bitmapFile.exists()) {
                        viewModel.bitmapFile.mkdirs()
                        viewModel.outputFile.copyTo(viewModel.bitmapFile, true)
                    }
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        PointsLoadTask(viewModel, width, height).run()
                    }
                }
            }
            16 -> {
                val polygon = target as View
                val signatureArea = arg as PolygonView
                // The magnifier follows the center of the dragged view, and it is shown only while
                // a polygon drag is active.
                val startX = polygon.x + polygon.width.toFloat() / 2.0f
                val startY = polygon.y + polygon.height.toFloat() / 2.0f
                if (signatureArea.polygonDragActive) {
                    val touchPoint = PointF(startX, startY)
                    val purpleMagnifier = signatureArea.magnifierHelper
                    // On SDK levels below 29 nothing is shown.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val posX = touchPoint.x
                        val posY = touchPoint.y
                        val view = purpleMagnifier.view
                        // The gap is 4 dp in pixels. For example, density 2.5 gives 10 px. With a
                        // magnifier size of 200 the half-size offset is 100, so the horizontal
                        // shift is 110, or `viewWidth - 110` when the touch is inside the top-left
                        // 200x200 square.
                        val gap = view.context.resources.displayMetrics.density * 4.0f
                        val magnifierSize = purpleMagnifier.magnifierSize
                        val xOffset = magnifierSize / 2.0f
                        // keep the magnifier away from a touch in the top-left corner
                        val horizontalShift = if ((touchPoint.x < magnifierSize) && (touchPoint.y < magnifierSize)) {
                            purpleMagnifier.viewWidth - xOffset - gap
                        } else {
                            xOffset + gap
                        }
                        val magnifier = purpleMagnifier.magnifier
                        if (magnifier != null) {
                            val parent2 = view.parent as View
                            magnifier.show(
                                posX,
                                posY,
                                horizontalShift,
                                gap * 2 + (xOffset - (parent2.height - view.height) / 2.0f)
                            )
                        }
                    }
                }
            }
            17 -> {
                val polygon = target as PolygonView
                val corners = arg as SparseArray<PointF>
                val margin = polygon.context.resources.getDimension(DimenRes.scanPadding)
                // The handles move only when exactly four points are given. Indices 0 to 3 map
                // clockwise from top-left. Each handle is centered on its point and shifted by the
                // scan padding.
                if (corners.size() == 4) {
                    val topLeft = polygon.topLeftCorner
                    topLeft.x = corners.get(0).x - topLeft.width / 2.0f + margin
                    topLeft.y = corners.get(0).y - topLeft.height / 2.0f + margin
                    val topRight = polygon.topRightCorner
                    topRight.x = corners.get(1).x - topRight.width / 2.0f + margin
                    topRight.y = corners.get(1).y - topRight.height / 2.0f + margin
                    val bottomRight = polygon.bottomRightCorner
                    bottomRight.x = corners.get(2).x - bottomRight.width / 2.0f + margin
                    bottomRight.y = corners.get(2).y - bottomRight.height / 2.0f + margin
                    val bottomLeft = polygon.bottomLeftCorner
                    bottomLeft.x = corners.get(3).x - bottomLeft.width / 2.0f + margin
                    bottomLeft.y = corners.get(3).y - bottomLeft.height / 2.0f + margin
                }
                // Redraws even when the point count is wrong, so the polygon always reflects its
                // current handles.
                polygon.invalidate()
            }
            18 -> {
                val appender = target as SignatureAppender
                val bitmap = arg as Bitmap
                // The layout is updated before the new bitmap is set on the view.
                appender.updateSignLayout()
                appender.signView.setImageBitmap(bitmap)
            }
            19 -> {
                val controller = target as v.j
                // The value from `w()` is passed into the future built with `v.g`, and the result
                // is delivered to `arg`.
                val now = controller.w()
                g0.j.e(
                    true,
                    ig_2.a(v.g(controller, now)),
                    arg as h1.h_2,
                    hf_2.a()
                )
            }
            20 -> {
                val registry = (target as v.j).z
                val useCase = arg as androidx.camera.core.impl.l_2
                (registry.b as HashSet<Any?>).remove(useCase)
                (registry.c as ArrayMap<Any?, Any?>).remove(useCase)
            }
            21 -> {
                val dispatcher = target as v.h_2
                val pending = HashSet<v.i>()
                val callbacks = dispatcher.b as HashSet<v.i>
                // Matches are collected first and removed after the loop, because removing from a
                // `HashSet` while iterating over it would throw a
                // `ConcurrentModificationException`.
                for (item in callbacks) {
                    if (item.b(arg as TotalCaptureResult)) pending.add(item)
                }
                if (!pending.isEmpty()) callbacks.removeAll(pending)
            }
            // Reports the session error `SESSION_ERROR_SURFACE_NEEDS_RESET` for `arg`.
            22 -> (target as k2).a(arg as o2_2, l2_2.SESSION_ERROR_SURFACE_NEEDS_RESET)
            23 -> {
                (target as Surface).release()
                (arg as SurfaceTexture).release()
            }
            24 -> {
                val holder = target as v.u_2
                val sensorState = holder.x
                val request = arg as h1.h_2
                // With no `x` state, the request is answered with false and `E` is never called.
                if (sensorState == null) {
                    request.a(false)
                } else {
                    request.a(holder.a.E(v.u_2.w(sensorState)))
                }
            }
            25 -> {
                val holder = target as v.u_2
                val name = arg as String
                holder.t("Use case $name INACTIVE", null)
                val cameraStateReg = holder.a.b as LinkedHashMap<String, w2_2>
                // Marks the entry inactive. The entry is removed only if its `e` flag is also
                // false. `K()` runs whether or not the name was present.
                if (cameraStateReg.containsKey(name)) {
                    val registry = cameraStateReg[name] as w2_2
                    registry.f = false
                    if (!registry.e) cameraStateReg.remove(name)
                }
                holder.K()
            }
            // Removes the given `arg` from the `HashSet` held at `b.b`.
            26 -> ((target as v.j).b.b as HashSet<Any?>).remove(arg as v.i0_2)
            27 -> (target as d1_2).e(arg as h1.h_2)
            28 -> {
                val scannerService = target as JobInfoSchedulerService
                val jobParameters = arg as JobParameters
                // Passing false tells the scheduler the job should not be rescheduled.
                scannerService.jobFinished(jobParameters, false)
            }
            else -> throw (target as Violation)
                .also {
                    // `also` logs the violation before it is thrown, so the message is recorded
                    // even if the throw ends the process.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $arg", it)
                }
        }
    }
}
