/*
 * Bundles many unrelated callbacks and helpers into one holder. Each holder has an integer kind
 * and a single untyped payload, both chosen at construction. Each method casts payload to the type
 * it works on, so a method only works on a holder built with a matching payload and otherwise
 * throws ClassCastException; only build() reads kind itself. The companion object adds helpers for
 * JPEG encoding, recursive font file collection and accessibility collection items. Instance state
 * is shared only through payload: findFontFiles fills it lazily, updateState swaps the value
 * inside an atomic state flow, and release returns entries to a deque.
 */
package app.holder

import analytics.AnalyticsHost
import analytics.AnalyticsService
import analytics.EventLogger
import analytics.EventSink
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.ContentInfo
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.e0_2
import androidx.appcompat.app.m0_2
import androidx.appcompat.widget.a4_2
import androidx.appcompat.widget.y0_2
import androidx.appcompat.widget.z3_2
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.internal.utils.ImageUtil
import capture.CaptureRequest
import codec.JpegCodec
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.k_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.nb1
import com.google.android.gms.internal.ads.pg_2
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.v0_2
import com.shockwave.pdfium.PdfiumCore
import coroutine.PendingContinuation
import crash.CrashController
import crash.CrashTask
import crash.TaskAwait
import datastore.CacheState
import datastore.DataState
import datastore.ErrorState
import datastore.FinalState
import datastore.UninitializedState
import diagnostics.ThreadChecks
import events.AnalyticsEventListener
import exif.ExifData
import exifio.ExifReader
import flow.AtomicStateFlow
import flow.StateFlows
import flowinternal.FlowSymbols
import fontdirs.PathFinder
import fontdirs.PlatformPathFinder
import future.AsyncTransform
import future.FutureUtils
import gms.Connection
import gms.ConnectionFailedListener
import graphicscompat.EdgeInsets
import image.CameraImage
import loader.AssetFetcherFactory
import loader.FetcherLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceLoader
import loader.UriFetcherFactory
import menu.MenuCallback
import menu.MenuModel
import outcome.Outcome
import outcome.OutcomeLog
import packages.PackageLookup
import packet.ImagePacket
import pdf.PdfHandle
import pdfsource.PdfSource
import pool.PoolEntry
import quirks.QuirkHolder
import support.WindowsPathFinder
import tasks.FailureListener
import transform.Transform
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.InsetsBuilder
import viewcompat.InsetsBuilderApi29
import viewcompat.InsetsBuilderApi30
import viewcompat.InsetsBuilderApi34
import viewcompat.InsetsBuilderBase
import viewcompat.InsetsDispatcher
import viewcompat.InsetsListener
import viewcompat.SystemInsets
import viewcompat.WindowInsetsHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.Buffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.NoWhenBranchMatchedException

/**
 * Kind is a plain tag stored next to payload. The secondary constructors fix both, for example
 * kind 12 with a group's overlay, kind 26 with a service's target, or kind 27 with an EventSink.
 */
open class ComponentHolder(@JvmField val kind: Int, @JvmField var payload: Any?) :
    InsetsListener, MenuCallback, y0_2, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    ContentBuilder, PdfSource, ConnectionFailedListener, FailureListener, AsyncTransform, EventLogger {

    /**
     * Picks a default payload by kind. Kind 22 gets an empty ArrayDeque, matching what release
     * expects. Kind 25 gets a ConcurrentHashMap. Kind 28 gets a state flow starting at
     * UninitializedState.VALUE, which currentState and updateState read. Any other kind gets an
     * empty map.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {

            22 -> ArrayDeque<Any>(0)

            25 -> ConcurrentHashMap<Any, Any>().apply {
                AtomicInteger(0)
            }

            28 -> StateFlows.create(UninitializedState.VALUE)

            // access-ordered map
            else -> LinkedHashMap<Any, Any>(0, 0.75f, true)
        }
    )

    /**
     * Leaves payload null, which findFontFiles fills on its first call.
     */
    constructor(kind: Int, iInversion: Boolean) : this(kind, null)

    constructor(data: ClipData, pos: Int) : this(
        15,
        nb1.m(data, pos)
    )

    constructor(context: Context) : this(
        0,
        DirectoryCallback(context, 0)
    )

    constructor(group: ViewGroup) : this(12, group.overlay)

    /**
     * Wraps the quirks in a QuirkHolder, whose jpegQuirk decides whether buildJpegWithMetadata
     * trims the JPEG bytes.
     */
    constructor(quirks: a2_2) : this(13, QuirkHolder(quirks))

    constructor(sink: EventSink) : this(27, sink)

    constructor(service: AnalyticsService) : this(26, service.target)

    companion object {
        // Re-encodes the captured image as JPEG at the request's quality and rotation, limited to
        // the crop rectangle, then reads Exif back from the produced bytes. Codec and I/O failures
        // are both rethrown as ImageCaptureException, so callers see one error type.
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun encodeJpeg(request: CaptureRequest): ImagePacket {
            val packet = request.packet
            val image = packet.image as CameraImage
            val cropRect = packet.cropRect
            val jpegBytes = try {
                JpegCodec.encode(image, cropRect, request.quality, packet.rotation)
            } catch (e: ImageUtil.CodecFailedException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }
            val exif = try {
                val stream = ByteArrayInputStream(jpegBytes)
                ExifData(ExifReader(stream))
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            // The output covers only the crop, so size and rect start at the origin. For example,
            // crop (100, 50, 500, 350) gives size 400x300 and rect (0, 0, 400, 300).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            // Copies the packet's transform and shifts its output by (-left, -top). With the crop
            // above, a point the transform mapped to (100, 50) now maps to (0, 0) in the cropped
            // image.
            val matrix = Matrix(packet.transform)
            matrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
            return ImagePacket(jpegBytes, exif, 256, size, rect, packet.rotation, matrix, packet.cameraResult)
        }

        // Walks fontDir depth first and appends the URI of every matching font file to hMap. A
        // path that isn't a directory, or whose listing returns null, adds nothing.
        @JvmStatic
        fun collectFontFiles(fontDir: File, hMap: ArrayList<Any?>) {
            if (!fontDir.isDirectory) {
                return
            }
            val files = fontDir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    // Skip hidden directories such as '.git'
                    if (!file.name.startsWith(".")) {
                        collectFontFiles(file, hMap)
                    }
                } else {
                    // Matching is case-insensitive through a fixed locale. For example,
                    // "Arial.TTF" and "x.pfb" are kept, while "fonts.ttf" is dropped by the prefix
                    // rule.
                    val filename = file.name.lowercase(Locale.US)

                    // Font files only, leaving out "fonts.*" index files
                    if ((filename.endsWith(".ttf") ||
                            filename.endsWith(".otf") ||
                            filename.endsWith(".pfb") || filename.endsWith(".ttc")) &&
                        !filename.startsWith("fonts.")
                    ) {
                        hMap.add(file.toURI())
                    }
                }
            }
        }

        // Builds a non-heading collection item from the given row and column positions, spans and
        // selection state, and wraps it as kind 17.
        @JvmStatic
        fun obtainCollectionItem(
            selected: Boolean, rowIndex: Int,
            rowSpan: Int, columnIndex: Int,
            columnSpan: Int
        ): ComponentHolder {
            val v = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, false, selected
            )
            return ComponentHolder(17, v)
        }
    }

    /**
     * Reads the installed version code of the com.android.vending package through the host's
     * package lookup and accepts it only at or above the fixed threshold. A missing lookup, or any
     * exception while reading, is logged as a warning and yields false.
     */
    fun isPlayStoreVersionOk(): Boolean {
        val host = payload as AnalyticsHost

        val installedVersion = try {

            val vendor = PackageLookup.find(host.context)
            if (vendor == null) {
                val log = host.log
                AnalyticsHost.checkInitialized(log)
                log.warning.write("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }

            vendor.getPackageInfo(
                128,
                "com.android.vending"
            ).versionCode

        } catch (e: Exception) {
            val log = host.log
            AnalyticsHost.checkInitialized(log)
            log.warning.write(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }

        return installedVersion >= 80837300
    }

    /**
     * Only accepts calls with an empty type; anything else fails with IllegalStateException before
     * logging. The params are recorded under origin "auto" and name "_err", stamped with the
     * current wall-clock time.
     */
    override fun onAnalyticsEvent(
        type: String?,
        event: String?,
        params: Bundle?
    ) {
        val hMap = payload as EventSink

        check(TextUtils.isEmpty(type)) { "Unexpected call on client side" }

        hMap.logError(
            "auto",
            "_err",
            params,
            true,
            true,
            System.currentTimeMillis()
        )
    }

    /**
     * Runs the wrapped Transform synchronously and hands its result back as an already completed
     * future.
     */
    override fun apply(input: Any?) = FutureUtils.immediate((payload as Transform).apply(input))

    /**
     * A SUCCESS code reconnects using the connection's own scopes. Any other code is forwarded to
     * the failure listener and is dropped when no listener is set.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val success =
            result.errorCode == ConnectionResult.SUCCESS

        val hConnection = payload as Connection

        if (success) {
            hConnection
                .connect(null, hConnection.scopes())
        } else {
            hConnection.failureListener?.onResult(result)
        }
    }

    /**
     * This method and the setters below require payload to be a ContentInfo.Builder. Here the
     * built platform ContentInfo is wrapped for the caller.
     */
    override fun buildContentInfo(): ContentPayload {
        val hBuilder = payload as ContentInfo.Builder
        return ContentPayload(ContentInfoWrapper(hBuilder.build()))
    }

    override fun d(what: Int) {
    }

    override fun setExtras(extras: Bundle?) {
        val hBuilder = payload as ContentInfo.Builder
        nb1.x(hBuilder, extras)
    }

    /**
     * Requires a ContentResolver payload; each call creates a new a_2 for the uri.
     */
    override fun createUriFetcher(uri: Uri): e_2 {
        return a_2(payload as ContentResolver, uri, 0)
    }

    /**
     * Fits the view held in v to the incoming insets by moving its top, left and right margins,
     * keeps the guard view C sized to the top margin, and may return insets with a zeroed top.
     * Example: top inset 63, v shown, the fit leaves top at 63 and the old margin is 0. The margin
     * becomes 63 and a guard of height 63 is added. If H is false, the returned insets then have
     * top 0.
     */
    override fun onApplyWindowInsets(v: View, insets: SystemInsets): SystemInsets {
        var result = insets
        // The original top is kept so that new insets are built at the end only when topInset was
        // changed.
        val top: Int = insets.top()
        val hWindow =
            payload as e0_2
        var topInset: Int = insets.top()
        val content = hWindow.v
        val guardVisible: Boolean
        if (content != null &&
            content.layoutParams is ViewGroup.MarginLayoutParams
        ) {
            val lp =
                hWindow.v
                    .layoutParams as ViewGroup.MarginLayoutParams
            val changed: Boolean
            if (hWindow.v.isShown) {
                // The two rects are allocated once and reused across calls. l1 is read back after
                // the fit call, so its values after that call become the margins.
                if (hWindow.l1 == null) {
                    hWindow.l1 = Rect()
                    hWindow.m1 = Rect()
                }
                val curRect: Rect = hWindow.l1
                val overlayRect: Rect = hWindow.m1
                curRect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val group =
                    hWindow.A
                if (Build.VERSION.SDK_INT >= 29) {
                    z3_2.a(group, curRect, overlayRect)
                } else {
                    // Older platforms reach computeFitSystemWindows through reflection
                    if (!a4_2.a) {
                        a4_2.a = true
                        try {
                            a4_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!a4_2.b.isAccessible) {
                                a4_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = a4_2.b
                    if (method != null) {
                        try {
                            // Invocation failures are logged and ignored, and the margins are then
                            // taken from curRect as it stands.
                            method.invoke(group, curRect, overlayRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val marginTop = curRect.top
                val marginLeft = curRect.left
                val marginRight = curRect.right
                // The side margins of a new or resized guard come from the insets last applied to
                // A, or 0 when none are known.
                val applied = WindowInsetsHelper.get(hWindow.A)
                val left = applied?.left() ?: 0
                val right = applied?.right() ?: 0
                val marginsChanged: Boolean
                // Margins are written only when one of them differs. Otherwise changed stays false
                // and v's layout params are not reassigned.
                if (lp.topMargin == marginTop && lp.leftMargin == marginLeft &&
                    lp.rightMargin == marginRight
                ) {
                    marginsChanged = false
                } else {
                    lp.topMargin = marginTop
                    lp.leftMargin = marginLeft
                    lp.rightMargin = marginRight
                    marginsChanged = true
                }
                val context: Context = hWindow.k
                // A guard is created only once, and only when there is a top margin to cover. It
                // starts GONE; its final visibility is set after the margin logic, from
                // guardVisible.
                if (marginTop > 0 && hWindow.C == null) {
                    hWindow.C = View(context).apply {
                        visibility = View.GONE
                    }
                    val lpParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        lp.topMargin, Gravity.TOP or Gravity.LEFT
                    )
                    lpParams.leftMargin = left
                    lpParams.rightMargin = right
                    hWindow.A
                        .addView(
                            hWindow.C, -1,
                            lpParams
                        )
                } else {
                    // An existing guard is resized when its height or side margins differ from the
                    // current values. With marginTop 0 and no guard, nothing happens here.
                    val existingGuard = hWindow.C
                    if (existingGuard != null) {
                        val statusBarParams =
                            existingGuard
                                .layoutParams as ViewGroup.MarginLayoutParams
                        val height = statusBarParams.height
                        val topMargin = lp.topMargin
                        if (height != topMargin ||
                            statusBarParams.leftMargin != left ||
                            statusBarParams.rightMargin != right
                        ) {
                            statusBarParams.height = topMargin
                            statusBarParams.leftMargin = left
                            statusBarParams.rightMargin = right
                            hWindow.C
                                .layoutParams = statusBarParams
                        }
                    }
                }
                val statusGuard = hWindow.C
                val hasGuard = statusGuard != null
                // The color is chosen only while the guard is not visible. The light variant is
                // used when the guard's window requests a light status bar.
                if (hasGuard && statusGuard.visibility != View.VISIBLE) {
                    val guardView = hWindow.C
                    guardView.setBackgroundColor(
                        if (((guardView
                                .windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) !=
                                    0)
                        ) context.getColor(R.color.abc_decor_view_status_guard_light) else context.getColor(
                            R.color.abc_decor_view_status_guard
                        )
                    )
                }
                // When H is false and a guard exists, the top inset counts as covered by the
                // margin and guard, so the insets passed on get top 0.
                if (!hWindow.H && hasGuard) {
                    topInset = 0
                }
                guardVisible = hasGuard
                changed = marginsChanged
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0
                guardVisible = false
                changed = true
            } else {
                guardVisible = false
                changed = false
            }
            if (changed) {
                hWindow.v
                    .layoutParams = lp
            }
        } else {
            // Without margin layout params, no margins are adjusted and any guard is hidden.
            guardVisible = false
        }

        val guard = hWindow.C
        if (guard != null) {
            guard.visibility = if (guardVisible) View.VISIBLE else View.GONE
        }

        // Only a changed top rebuilds the insets. The builder, picked by SDK level (34, 30, 29 or
        // the base), starts from the incoming insets and replaces just the system window insets.
        if (top != topInset) {
            val insetLeft = insets.left()
            val insetRight = insets.right()
            val insetBottom = insets.bottom()
            val sdk = Build.VERSION.SDK_INT
            val builder: InsetsBuilder = if (sdk >= 34) {
                InsetsBuilderApi34(insets)
            } else if (sdk >= 30) {
                InsetsBuilderApi30(insets)
            } else if (sdk >= 29) {
                InsetsBuilderApi29(insets)
            } else {
                InsetsBuilderBase(insets)
            }
            builder.setSystemWindowInsets(EdgeInsets.of(insetLeft, topInset, insetRight, insetBottom))
            result = builder.build()
        }

        // The result is dispatched to v as platform insets. If the view's handling returns
        // something different, that outcome is converted back and returned instead.
        val platformInsets = result.toWindowInsets()
        if (platformInsets != null) {
            val dispatched = InsetsDispatcher.dispatch(v, platformInsets)
            if (!dispatched.equals(platformInsets)) {
                result = SystemInsets.consume(v, dispatched)
            }
        }
        return result
    }

    /**
     * Uses only its arguments, not payload; each call creates a new k_2 for the asset path.
     */
    override fun createAssetFetcher(
        contentResolver: AssetManager,
        assetUri: String
    ): e_2 {
        return k_2(contentResolver, assetUri, 0)
    }

    override fun i(position: Int) {
    }

    override fun setLinkUri(uri: Uri?) {
        val hBuilder = payload as ContentInfo.Builder
        nb1.w(hBuilder, uri)
    }

    override fun k(position: Int, positionOffset: Float) {}

    // The finder for the running platform is created on first use
    fun findFontFiles(): ArrayList<Any?> {
        // The finder is chosen by java.vendor first, then by the os.name prefix, with
        // PlatformPathFinder(3) for any unmatched system. A non-null payload of another type makes
        // the cast below fail.
        if (payload == null) {
            payload = when {
                System.getProperty("java.vendor").equals("The Android Project") -> PlatformPathFinder(0)
                else -> {
                    val osName = System.getProperty("os.name")
                    when {
                        osName.startsWith("Windows") -> WindowsPathFinder(4)
                        osName.startsWith("Mac") -> PlatformPathFinder(1)
                        osName.startsWith("OS/400") -> PlatformPathFinder(2)
                        else -> PlatformPathFinder(3)
                    }
                }
            }
        }
        val hMap = payload as PathFinder

        // Every directory the finder returns is searched recursively. The resulting URIs follow
        // the finder's directory order.
        val hFonts = hMap.find()
        val hURIs = ArrayList<Any?>()
        for (fontDir in hFonts as ArrayList<File>) {
            collectFontFiles(fontDir, hURIs)
        }
        return hURIs
    }

    @Throws(FileNotFoundException::class)
    override fun openPdfDocument(
        ctx: Context,
        core: PdfiumCore,
        password: String?
    ): PdfHandle {
        // Requires a File payload. A missing or unreadable file surfaces as FileNotFoundException
        // from open; otherwise the read-only descriptor and password are passed to core.h.
        val type = payload as File

        val pfd = ParcelFileDescriptor.open(type, ParcelFileDescriptor.MODE_READ_ONLY)
        val share = core.h(pfd, password)
        return share
    }

    override fun setFlags(flags: Int) {
        val hBuilder = payload as ContentInfo.Builder
        nb1.v(hBuilder, flags)
    }

    /**
     * Reads the flow's current value without waiting and casts it to CacheState.
     */
    fun currentState(): CacheState {
        return (payload as AtomicStateFlow).currentValue() as CacheState
    }

    /**
     * Resumes the pending continuation successfully with Outcome.Failure, so the waiting code
     * receives a value rather than the exception.
     */
    override fun onFailure(it: Exception) {
        val outcome = Outcome.Failure
        OutcomeLog(outcome, 1)
        (payload as PendingContinuation<Any?>).resumeWith(Result.success(outcome))
    }

    /**
     * Kinds 7 and 8 need an AssetManager or a Resources payload. Kind 8 also asks the registry for
     * the Uri-to-InputStream loader to delegate to. Any other kind gets a FetcherLoader that uses
     * this holder as its fetcher factory.
     */
    override fun build(registry: LoaderRegistry): Loader {
        when (kind) {
            7 -> {
                val assets = payload as AssetManager
                return ResourceLoader(assets, 0, this)
            }
            8 -> {
                val uriLoader = registry.loaderFor(Uri::class.java, InputStream::class.java)
                val resources = payload as Resources
                return ResourceLoader(resources, uriLoader)
            }
            else -> return FetcherLoader(this)
        }
    }

    /**
     * Handling is serialised on the controller: a CrashTask is appended to the workers' queue, and
     * the calling thread then blocks until that task finishes. Timeouts and other exceptions from
     * the wait are logged, not rethrown.
     */
    fun handleUncaughtException(crashContext: pg_2, thread: Thread, error: Throwable) {
        val controller = payload as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verify()
            val timestamp = System.currentTimeMillis()
            val queue = controller.workers.queue
            val callable = CrashTask(controller, timestamp, error, thread, crashContext)
            // Each new task is continued from the current tail, and the tail is then replaced, all
            // under queue.lock. This keeps tasks in submission order even when several threads
            // crash at once.
            val task = synchronized(queue.lock) {
                val next = queue.tail.continueWith(
                    queue.executor,
                    androidx.fragment.app.b0_2(25, callable)
                )
                queue.tail = next
                next
            }
            try {
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Copies the first plane's whole buffer as JPEG bytes and trims them when a jpeg quirk is
     * present. The packet must already carry Exif, since requireNonNull throws otherwise.
     */
    fun buildJpegWithMetadata(
        request: CaptureRequest, format: Int
    ): ImagePacket {
        val packet = request.packet
        val image = packet.image as CameraImage
        val quirk = (payload as QuirkHolder).jpegQuirk
        // start stays 0 unless a later start-of-image marker is found.
        var start = 0

        var jpegImageData: ByteArray
        if (quirk != null) {
            val buffer = image.planes()[0].buffer()
            val capacity = buffer.capacity()
            jpegImageData = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(jpegImageData)
            var soiOffset = 2
            var segmentOffset = 2
            while (true) {
                // The walk starts at offset 2 and follows each 0xFF-led segment by its big-endian
                // length. For example, bytes 0xFF, x, 0x00, 0x10 at offset 2 move the offset to 2
                // + 16 + 2 = 20.
                if (segmentOffset + 4 <= capacity && jpegImageData[segmentOffset] == (-1).toByte()) {
                    // Jump over each segment until the start-of-scan marker
                    if (jpegImageData[segmentOffset + 1] != (-38).toByte()) {
                        segmentOffset += ((jpegImageData[segmentOffset + 2].toInt() and 0xff) shl 8 or
                                (jpegImageData[segmentOffset + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Search for the start-of-image marker
                    while (true) {
                        val next = soiOffset + 1
                        if (next > capacity) {
                            start = -1
                            break
                        }
                        if (jpegImageData[soiOffset] == (-1).toByte() && jpegImageData[next] == (-40).toByte()) {
                            start = soiOffset
                            break
                        }
                        soiOffset = next
                    }
                    if (start == -1) {
                        break
                    }
                }
                // Reached when the chain hits start-of-scan (start 0) or a later start-of-image
                // was found; bytes past buffer.limit() are dropped.
                jpegImageData = Arrays.copyOfRange(jpegImageData, start, buffer.limit())
                break
            }
        } else {
            // Without the quirk, the full buffer capacity is copied as is.
            val buffer = image.planes()[0].buffer()
            jpegImageData = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(jpegImageData)
        }
        val exif = Objects.requireNonNull(packet.exif)
        return ImagePacket(
            jpegImageData,
            exif,
            format,
            packet.size,
            packet.cropRect,
            packet.rotation,
            packet.transform,
            packet.cameraResult
        )
    }

    /**
     * Registers each listener once: a listener already paired in c is rejected with a warning. The
     * new wrapper is registered directly on f when f is set. If f is null or one of the listed
     * exceptions is thrown, registration is handed to c with a v0_2 instead.
     */
    fun addEventListener(listener: AnalyticsEventListener) {
        val hRemoteServiceConnection = payload as h1_2
        val listeners = hRemoteServiceConnection.c
        // The duplicate check and the insert happen under one lock on the list, so two concurrent
        // calls with the same listener add only one pair.
        val wrapper = synchronized(listeners) {
            var i = 0
            while (i < listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first
                ) {
                    Log.w(
                        "FA",
                        "OnEventListener already registered."
                    )
                    return
                }
                i++
            }
            val created = e1_2(listener)
            listeners
                .add(Pair(listener, created))
            created
        }
        if (hRemoteServiceConnection.f != null) {
            try {
                hRemoteServiceConnection.f
                    .registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: BadParcelableException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalStateException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NetworkOnMainThreadException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NullPointerException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: SecurityException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: UnsupportedOperationException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        // Also reached after a failed direct attempt; by then the wrapper is already stored in the
        // list either way.
        hRemoteServiceConnection.c(v0_2(hRemoteServiceConnection, wrapper))
    }

    /**
     * Clears both slots before offering the entry back to the deque, so pooled entries keep no
     * references. The method runs under this holder's lock.
     */
    @Synchronized
    fun release(entry: PoolEntry) {
        entry.first = null
        entry.second = null
        (payload as ArrayDeque<Any?>).offer(entry)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * When menuHost.a.a.p() reports true, the panel is closed. Otherwise onPreparePanel decides,
     * and the menu is reported opened only if it returns true.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val menuHost = payload as m0_2
        val open = menuHost.a.a.p()
        val callback = menuHost.b
        if (open) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Applies newState by compare-and-swap and retries when another thread changed the value in
     * the meantime. Uninitialized and error states are always replaced, and a DataState only by a
     * strictly higher version. A FinalState is kept, and any other value throws
     * NoWhenBranchMatchedException. Example: with current version 3, a newState of version 3 keeps
     * the current value, while version 4 replaces it.
     */
    fun updateState(newState: CacheState) {
        var flow: AtomicStateFlow
        var expected: Any?
        var next: Any?
        do {
            flow = payload as AtomicStateFlow
            expected = flow.currentValue()
            val current = expected as CacheState?
            next = current
            if (current !is ErrorState && current != UninitializedState.VALUE) {
                if (current !is DataState) {
                    if (current !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > current.version) {
                    next = newState
                }
            } else {
                next = newState
            }
            // A null on either side is swapped for FlowSymbols.NULL before the swap is tried.
            val nullSymbol = FlowSymbols.NULL
            if (expected == null) {
                expected = nullSymbol
            }
            if (next == null) {
                next = nullSymbol
            }
        } while (!flow.compareAndSwap(expected, next))
    }
}
