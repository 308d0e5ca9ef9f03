/*
 * Wraps one delegate object and a kind code, and implements many unrelated interfaces by casting
 * that delegate to whatever type each method needs. The secondary constructors set the pair: kind
 * 1 holds a corruption handler, kind 2 a PDF document, kind 5 shared preferences, kind 9 a wrapper
 * of an EditText, and kind 14 a camera-device wrapper chosen by SDK level. The kind-only
 * constructor builds a default delegate instead. Apart from toString, nothing reads kind, so a
 * method whose cast does not match the delegate throws ClassCastException; getPref is the
 * exception, because it catches that error. The delegate is never reassigned, so every method on
 * an instance works on the same object.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.datastore.core.CorruptionException
import app.proto.fc_2
import app.proto.gc_2
import app.proto.tc_2
import app.proto.yg_2
import com.google.android.gms.internal.ads.lw0
import com.google.android.gms.internal.ads.n30
import com.google.android.gms.internal.ads.wd0
import com.google.android.gms.internal.ads.xu0
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class Adapter(val kind: Int, val delegate: Any?) : c_2, xu0, v5.a_2, v.s1_2,
    e2.o_2, yg_2, y8.j0_2 {
    /**
     * Kinds 3, 16 and 19 get specific objects, and any other kind gets a fresh AtomicInteger
     * starting at 0; kind 16 yields the ConcurrentHashMap that lookup reads.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        3 -> jb.c_2(6)
        16 -> ConcurrentHashMap<Any, Any>(16)
        19 -> y.a_2.a.d(SmallDisplaySizeQuirk::class.java)
        else -> AtomicInteger(0)
    })

    /**
     * Opens app-private preferences under a fixed file name, which getPref and putPref then read
     * and write.
     */
    constructor(context: Context) : this(5, context.getSharedPreferences("tenjinInstallPreferences", Context.MODE_PRIVATE))

    /**
     * From API 28 on, requireNonNull throws NullPointerException for a null device before wrapping
     * it in w.k_2; older versions pass the device and a wrapped handler to w.j with no null check.
     */
    constructor(cameraDevice: CameraDevice?, handler: Handler?) : this(14, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) w.k_2(Objects.requireNonNull(cameraDevice), null) else w.j(cameraDevice, h4.a_2(handler)))

    constructor(sourcePdf: rf.b_2) : this(2, sourcePdf)

    constructor(text: EditText) : this(9, r9.b_2(text))

    /**
     * Stores the function that f later invokes to produce replacement data.
     */
    constructor(produceNewData: (CorruptionException) -> Any?) : this(1, produceNewData)

    /**
     * Picks TYPE_THICK or TYPE_THIN from xd.a_2.c(), attaches the delegate (which must be a gc_2)
     * through a builder, and wraps the options in a9.g with 0.
     */
    override fun a(): a9.g {
        val options = v.g1_2(2, false)
        options.d = if (xd.a_2.c()) {
            fc_2.TYPE_THICK
        } else fc_2.TYPE_THIN
        val builder = a5.h_2(6)
        builder.b = delegate as gc_2
        options.f = tc_2(builder)
        return a9.g(options, 0)
    }

    fun createFromApplication(): Any? {
        // Expects an ao.b_2 whose field a holds the Application.
        val context = (delegate as ao.b_2).a as Application
        return y8.g(context)
    }

    override fun b(result: TotalCaptureResult) {

    }

    override fun c(o: Any?) {
        val listener = delegate as n30
        val value = o as r7.p_2
        // Both c and u lock on the same listener, so their o1 calls from this class do not
        // interleave on one listener.
        synchronized(listener) {
            val wd0 = wd0(16, value)
            listener.o1(wd0)
        }
    }

    /**
     * An equivalent of CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE.
     *
     * @return the active array size.
     * @see CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
     */
    override fun d(): Rect {
        val cameraCharacteristics = delegate as w.h_2
        // The !! throws NullPointerException when the characteristics hold no value for this key.
        return cameraCharacteristics.a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
    }

    override fun e(): Float {
        val cameraCharacteristics = delegate as w.h_2
        val value = cameraCharacteristics.a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
        // Clamps to at least 1: null gives 1, a reported 0.5 gives 1, and 4.0 stays 4.0.
        return value?.let { if (value < 1f) 1f else value } ?: 1f
    }

    override fun f(e: CorruptionException): Any? {
        // Whatever the stored function returns or throws passes straight through.
        val produceNewData = delegate as (CorruptionException) -> Any?
        return produceNewData(e)
    }

    override fun g(view: View, insets: e2.r1_2): e2.r1_2 {
        // Swaps the dialog's insets callback: the old one leaves the behavior's list W, and a new
        // one built from dialog.i and these insets is stored in m and applied to the window. It is
        // added to W only if absent, so W does not grow with each dispatch. The insets are
        // returned unchanged.
        val dialog = (delegate as v9.d_2)
        val oldCallback: v9.c_2? = dialog.m
        if (oldCallback != null) {
            dialog.f.W.remove(oldCallback)
        }
        val callback: v9.c_2 = v9.c_2(dialog.i, insets)
        dialog.m = callback
            callback.e(dialog.window)
            val behavior: BottomSheetBehavior<*> = dialog.f
            val current: v9.c_2? = dialog.m
            val list = behavior.W
            if (!list.contains(current)) {
                list.add(current)
            }

        return insets
    }

    override fun h(options: c0.f0_2) {

    }

    /**
     * Fixed at 1, unlike e, which reads the device maximum.
     */
    override fun i(): Float {
        return 1f
    }

    override fun j() {

    }

    override fun u(e1: Throwable) {
        val listener = delegate as n30
        synchronized(listener) {
            // The message may be null; it is sent as an lw0 with code 5.
            listener.o1(lw0(e1.message, 5))
        }
    }

    override fun toString(): String {
        return when (kind) {
            21 -> {
                // The array must hold at least ten bytes, otherwise an
                // ArrayIndexOutOfBoundsException is thrown; each byte prints as a signed decimal.
                val bytes = delegate as ByteArray
                "{ FamilyKind = ${bytes[0]}, SerifStyle = ${bytes[1]}, Weight = ${bytes[2]}, Proportion = ${bytes[3]}, Contrast = ${bytes[4]}, StrokeVariation = ${bytes[5]}, ArmStyle = ${bytes[6]}, Letterform = ${bytes[7]}, Midline = ${bytes[8]}, XHeight = ${bytes[9]}}"
            }

            else -> {
                // Any kind other than 21 gets the default class-name-and-hash string.
                super.toString()
            }
        }
    }

    /**
     * Converting this component to its corresponding proto form.
     */
    fun toProto(): yc.n0_2 {
        // Fills the builder from the Trace delegate in a fixed order: d, the values from k,
        // counters, subtraces, attributes and then sessions, and builds the proto at the end.
        val metricBuilder = yc.n0_2.N()
        val trace = delegate as Trace
        metricBuilder.o(trace.d)

        metricBuilder.m(trace.k.a)
        metricBuilder.n(trace.k.b(trace.l))
        for (counter in trace.e.values!!) {
            val counterName = counter.a
            // Each counter contributes its atomic value as read at this moment, keyed by its name.
            metricBuilder.l(counter.b.get(), counterName)
        }

        if (!trace.h.isEmpty()) {
            val synchronizedTraceSubtraceList = trace.h
            for (subtrace in synchronizedTraceSubtraceList) {
                // Each subtrace gets a new kind-8 Adapter, so the same conversion runs recursively
                // to the depth of the nesting.
                val subtraceProto = Adapter(8, subtrace).toProto()
                metricBuilder.k(subtraceProto)
            }
        }
        val attributes = trace.attributes
        // j() is called before each direct write to the message held in b, here for attributes and
        // again before sessions are set.
        metricBuilder.j()
        yc.n0_2.y((metricBuilder.b as yc.n0_2)).putAll(attributes)
        // Read the sessions synchronously.
        val sessions: List<PerfSession>
        // Copying under the lock on g gives a snapshot that later changes to g cannot alter during
        // conversion; null entries are dropped.
        synchronized(trace.g) {
            val sessionArrayList =
                    ArrayList<PerfSession>()
            for (perfSession in trace.g) {
                // Check if the current session is valid before adding it to the list.
                if (perfSession != null) {
                    sessionArrayList.add(perfSession)
                }
            }
            sessions = Collections.unmodifiableList(sessionArrayList)
        }
        val perfSessionsAti = PerfSession.b(sessions)
        // Sessions are set only when the conversion returns non-null; otherwise the proto carries
        // none.
        if (perfSessionsAti != null) {
            val sessionList: List<yc.h0_2> = Arrays.asList(*perfSessionsAti)
            metricBuilder.j()
            yc.n0_2.A(metricBuilder.b as yc.n0_2, sessionList)
        }
        return metricBuilder.h() as yc.n0_2
    }

    fun clearCallback() {
        ((delegate as jb.c_2).a as o9.n_2).q(null)
    }

    fun lookup(descriptor: ti.d_2, key: xi.h_2): Any? {
        delegate as ConcurrentHashMap<ti.d_2, *>
        // Two-level lookup, first descriptor and then key, that returns null when either level is
        // absent.
        val map = delegate[descriptor] as Map<xi.h_2, *>?
        return map?.get(key)
    }

    fun getPref(s: String?, s1: String?): String? {
        // Returns the default s1 when the key is missing. It also returns s1, after logging, when
        // the stored value is not a String or the delegate is not SharedPreferences, since either
        // case raises ClassCastException.
        return try {
            (delegate as SharedPreferences).getString(s, s1)
        } catch (e1: ClassCastException) {
            Log.e(
                    "Tenjin",
                    "Tried to retrieve value from shared prefs but got ${e1.localizedMessage}"
            )
            s1
        }
    }

    fun putPref(s: String?, s1: String?) {
        (delegate as SharedPreferences).edit().putString(s, s1).apply()
    }

    @Throws(IOException::class)
    fun exportPages(outputFile: File, pageNumbers: ArrayList<*>) {
        // Builds a new document from copies of the listed pages of document.f(), shares the info
        // object and the m6 entry, and writes the result to outputFile.
        val document = delegate as rf.b_2
        val sourcePdf = document.f()

        val partePdf = rf.b_2()
        // Creates the source's x3 dictionary when it is missing, which changes the source
        // document, so that the new document can hold the very same object.
        if (document.b == null) {
            val documentDict = document.a.f
            var infoDict = documentDict.U(mf.j.x3)
            if (infoDict == null) {
                infoDict = mf.d_2()
                documentDict.l0(mf.j.x3, infoDict)
            }
            document.b = gg.e_2(infoDict, 8)
        }
        partePdf.b = document.b!!
        partePdf.a.f.l0(mf.j.x3, partePdf.b!!.b)

        val info1 = partePdf.f()
        val info2 = sourcePdf.a
        val s = mf.j.m6
        val docInfoCos = info2.Y(s)
        // Only a dictionary value is wrapped and carried over; otherwise null is passed.
        val info2Copy: gg.e_2? = if (docInfoCos is mf.d_2) gg.e_2(docInfoCos, 9) else null
        info1.a.m0(s, info2Copy)

        // Each element is cast to Number, so a non-numeric element throws ClassCastException;
        // indices go to c as given.
        pageNumbers.forEach { pageNumber ->
            val sourcePage = sourcePdf.b().c((pageNumber as Number).toInt())
            val destinationPage = mf.d_2(0)
            destinationPage.c = ug.f_2()

            val sourcePageCos = sourcePage.a
            destinationPage.P(sourcePageCos)
            val destinationPageRef = rf.d_2(destinationPage, partePdf.i)

            val contents = hg.a_2(partePdf, sourcePage.b(), mf.j.L2)
            destinationPage.m0(mf.j.K1, contents)
            partePdf.a(destinationPageRef)

            val mediaBox = sf.h_2(sourcePage.h().a)
            destinationPage.l0(mf.j.P1, mediaBox.a)
            val cropBox = sf.h_2(sourcePage.i().a)
            destinationPageRef.d = cropBox
            destinationPage.m0(mf.j.g4, cropBox)
            val rotation = sourcePage.j()
            destinationPage.k0(mf.j.q5, rotation)
            // copy the possibly inherited properties to the page
            if (sourcePage.c() != null) {
                if (!sourcePageCos.c.containsKey(mf.j.l5)) {
                    Log.w(
                            "PdfBox-Android",
                            "inherited resources of source document are not imported to destination page"
                    )
                    Log.w("PdfBox-Android", "call importedPage.setResources(page.getResources()) to do this")
                }
            }
            // Media box, crop box and rotation are set again from the raw source values, and a
            // null box removes its key.
            val mediaBox2 = sourcePage.h()
            if (mediaBox2 == null) {
                destinationPage.i0(mf.j.P1)
            } else {
                destinationPage.l0(mf.j.P1, mediaBox2.a)
            }
            val cropBox2 = sourcePage.i()
            destinationPageRef.d = cropBox2
            if (cropBox2 == null) {
                destinationPage.i0(mf.j.g4)
            } else {
                destinationPage.m0(mf.j.g4, cropBox2)
            }
            destinationPageRef.m(sourcePage.c())
            destinationPage.k0(mf.j.q5, sourcePage.j())

            (destinationPageRef.f().b as ArrayList<lg.b_2>).forEach { annotation: lg.b_2 ->
                if (annotation is lg.e_2) {
                    // Takes the color from f2, or failing that from S1 of a kg.c_2 action under f;
                    // when the result is an og.c_2, its first slot is set to null.
                    val annotationWithAction: lg.e_2 = annotation
                    var annotationColor =
                            og.a_2.a(annotationWithAction.a.Y(mf.j.f2))
                    if (annotationColor == null) {
                        val actionCosValue = annotationWithAction.a.Y(mf.j.f)
                        val action = if (actionCosValue is mf.d_2) c9.b0_2.a(actionCosValue) else null
                        if (action != null && action is kg.c_2) {
                            val annotationColorCos = action.a.Y(mf.j.S1)
                            annotationColor = og.a_2.a(annotationColorCos)
                        }
                    }
                    val annotationColorInstance = annotationColor
                    if (annotationColorInstance is og.c_2) {
                        annotationColorInstance.a.b[0] = null
                    }
                } else {
                    // Every other annotation has its L4 entry set to null.
                    annotation.a.l0(mf.j.L4, null)
                }
            }
        }

        // write the new partePdf
        val output = FileOutputStream(outputFile)

        // Writes through a buffered stream, then closes the new document.
        partePdf.t(BufferedOutputStream(output))
        partePdf.close()
    }
}
