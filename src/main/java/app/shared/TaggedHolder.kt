package app.shared

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.bridge.v6_2

import com.google.android.gms.internal.ads.mu0
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

import app.shared.e1_2
import app.shared.g1_2
import app.shared.v0_2
import app.shared.y_2
import app.shared.z_2

import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV1
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV2
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV3
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV4
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV5
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PaywallConfig

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

/**
 * Each method reads payload as the one type it needs, so an instance only supports the methods
 * that match what its constructor stored; calling any other method fails its cast with a
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder(@JvmField val kind: Int, @JvmField var payload: Any?) :
    o9.f_2, o9.e_2, o9.d_2, o9.b_2, e2.o_2, mu0, f2.o_2, ze.c_2,
    wd.a_2, y5.b_2, y8.k0_2, y8.j0_2, yn.e_2 {

    /**
     * The flag is not used; payload starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Kind 25 gets an empty ConcurrentHashMap and every other kind a CountDownLatch of count 1,
     * which onSuccess, p and b release.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            25 -> ConcurrentHashMap<Any, Any>()
            else -> CountDownLatch(1)
        }
    )

    /**
     * Kind 20 passes the payload's nested field a to y8.c_2; any other kind requires payload to be
     * another TaggedHolder and hands y8.v_2.b to y8.w_2.c before building the result.
     */
    override fun a_4(): Any? = when (kind) {
        20 -> y8.c_2((payload as y8.b_2).a as y8.b_2)
        else -> {
            val supplier: y8.u_2 = y8.v_2.b
            y8.w_2.c(supplier)
            y8.k_2(payload as TaggedHolder, supplier)
        }
    }

    /**
     * onSuccess, p and b all count down the same latch, so a thread waiting on it is released by
     * whichever of them runs first; with count 1, later calls change nothing.
     */
    override fun onSuccess(o: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun p(e: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun o(): String? = (payload as zzu).zzc

    /**
     * view must be non-null; when behavior.w accepts it, the view is moved one full width sideways
     * and hidden, and true is returned.
     */
    override fun n(view: View?): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>
        if (behavior.w(view!!)) {
            val isRtl = view.layoutDirection == 1
            val swipeDirection = behavior.d
            // A layoutDirection of 1 is right-to-left; direction 0 in RTL or 1 in LTR moves it
            // left. For example, width 300, direction 1, LTR gives an offset of -300.
            view.offsetLeftAndRight(
                if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) -view.width
                else view.width
            )
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Nothing is recorded while measurement.b() is true or params is empty.
     */
    fun logEventWithParams(
        params: Bundle,
        eventName: String
    ) {
        val measurement = payload as g1_2
        val worker: e1_2 = measurement.g
        g1_2.l(worker)
        worker.C()
        if (!measurement.b()) {
            val uriString = if (params.isEmpty()) {
                null
            } else {
                // The path is eventName, or "auto" when it is empty, and each key becomes a query
                // parameter; event "open" with {a="1"} yields "open?a=1". Keys whose value is not
                // a String get a null value from getString.
                val builder = Uri.Builder().path(if (eventName.isEmpty()) "auto" else eventName)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                builder.build().toString()
            }
            if (!TextUtils.isEmpty(uriString)) {
                val storage: v0_2 = measurement.e
                g1_2.j(storage)
                storage.x.q(uriString)
                // This stored time is what hasTimestamp and isIntervalElapsed measure from.
                storage.y.b(System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns false until a timestamp exists; after that the milliseconds since it must strictly
     * exceed the interval from measurement.d.J for z_2.j0. With a stored value of 1000, a current
     * time of 5000 and an interval of 3000, 4000 > 3000 gives true.
     */
    fun isIntervalElapsed(): Boolean {
        if (!this.hasTimestamp()) {
            return false
        } else {
            val measurement = payload as g1_2
            val currentTime = System.currentTimeMillis()
            val storage: v0_2 = measurement.e
            g1_2.j(storage)
            val elapsed = currentTime - storage.y.a()
            val interval: y_2 = z_2.j0
            return elapsed > measurement.d.J(null as String?, interval)
        }
    }

    fun hasTimestamp(): Boolean {
        val storage: v0_2 = (payload as g1_2).e
        g1_2.j(storage)
        // A stored value of 0 or below counts as no timestamp.
        return storage.y.a() > 0L
    }

    override fun r(): Array<Point>? = (payload as zzu).zze

    /**
     * Returns the smallest Rect enclosing all corner points, or null when there are none; points
     * (2,5), (8,1) and (4,9) give Rect(2,1,8,9).
     */
    override fun e(): Rect? {
        if ((payload as zzu).zze != null) {
            var minX = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            for (i in (payload as zzu).zze!!.indices) {
                minX = minOf(minX, (payload as zzu).zze!![i].x)
                maxX = maxOf(maxX, (payload as zzu).zze!![i].x)
                minY = minOf(minY, (payload as zzu).zze!![i].y)
                maxY = maxOf(maxY, (payload as zzu).zze!![i].y)
            }
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    /**
     * With null settings it logs a warning and returns v6_2.e(null); otherwise the reports task
     * and the task from core.m.x are passed to v6_2.f together as one list.
     */
    override fun s(o: Any?): o9.n_2? {
        val settings = o as tb.a_2?
        return if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null as Throwable?
            )
            v6_2.e(null)
        } else {
            val controller = payload as lb.l_2
            val reportsTask = lb.n_2.a(controller.e)
            val core = controller.e
            v6_2.f(Arrays.asList<Task<*>>(reportsTask, core.m.x(core.e.a, null)))
        }
    }

    /**
     * f runs from 0 to 1. b1 grows from e to 2e and c1 fades from 255 to 0 over the second half,
     * while d1 rises to e+f at 0.5 and falls back to e. At f=0.75: secondHalf=0.5, b1=1.5e, c1=127
     * and d1=0.5f+e.
     */
    override fun c(f: Float) {
        val view = payload as y5.h_2
        // Progress of the second half of the animation, 0 during the first half
        val secondHalf = if (f < 0.5f) 0.0f else (f - 0.5f) / 0.5f
        val scale = secondHalf + 1.0f
        val baseSize = view.e
        view.b1 = scale * baseSize
        view.c1 = ((1.0f - secondHalf) * 255.0f).toInt()
        view.d1 = (if (f < 0.5f) f / 0.5f else (1.0f - f) / 0.5f) * view.f + baseSize
        val current = view.L
        val target = view.Y0
        // L is brought to Y0 before a() and the invalidate run.
        if (current != target) {
            view.L = target
        }
        view.a()
        view.invalidate(view.I)
    }

    override fun g(
        view: View,
        insets: e2.r1_2?
    ): e2.r1_2? {
        val layout = payload as CoordinatorLayout
        // Work happens only when insets differ from the stored ones. In that case insets must be
        // non-null, and drawing stays enabled if there is a top inset or a background.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val hasTopInset = insets!!.d() > 0
            layout.o = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = insets.a
            if (!impl.m()) {
                for (i in 0 until layout.childCount) {
                    val child: View = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as p1.e_2).a != null && impl.m()) {
                        break
                    }
                }
            }

            // Layout is requested only on a change; the same insets object is returned either way.
            layout.requestLayout()
        }

        return insets
    }

    override fun b() {
        (payload as CountDownLatch).countDown()
    }

    fun startPaywallActivity(context: Context, intentExtras: android.os.Bundle) {
        val remoteConfig = (payload as FireConfig).getAppConfig()
        val paywallConfig: PaywallConfig = remoteConfig.paywall
        // Any template other than "v1" to "v5", including null, opens PayWallActivityV1.
        val activityClass: Class<*> = when (paywallConfig.template) {
            "v1" -> PayWallActivityV1::class.java
            "v2" -> PayWallActivityV2::class.java
            "v3" -> PayWallActivityV3::class.java
            "v4" -> PayWallActivityV4::class.java
            "v5" -> PayWallActivityV5::class.java
            else -> PayWallActivityV1::class.java
        }
        val intent = Intent(context, activityClass).apply {
            putExtra("price_id", paywallConfig.config.default)
            // putExtras runs after price_id, so a "price_id" key in intentExtras replaces the
            // default.
            putExtras(intentExtras)
        }

        context.startActivity(intent)
    }

    override fun j(): Int {
        return (payload as zzu).zza
    }

    override fun q(): Int {
        return (payload as zzu).zzd
    }

    @Throws(EOFException::class)
    override fun h(name: String?): ue.j0_2? {
        // name is ignored; every call reads d(0) from the payload.
        return (payload as ue.a_2).d(0)
    }

    override fun a_5(): xa.d_2? {
        val loader = payload as r7.i
        val adSize = b7.a_2.BANNER.name
        // The loader gets its own field c, the BANNER name, an empty Bundle, 0 and null for the
        // remaining arguments.
        return loader.X3(loader.c, null, adSize, null, null, 0, null, Bundle(), null).W.f() as xa.d_2?
    }

    /**
     * Kind 24 stores whatever quirks.d returns for the quirk class, cast to that quirk type.
     */
    constructor(quirks: androidx.camera.core.impl.Quirks) : this(
        24,
        quirks.d(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    )

    // Splits the text into lines; empty lines become a single space
    constructor(text: String) : this(6, null) {
        // Tabs become spaces first; "\r\n" comes first in the pattern so it counts as one break,
        // not two. Pattern.split drops trailing empty pieces, so "a\n\nb\n" gives rows "a", " ",
        // "b", and "" gives one row " ".
        val lines = Pattern.compile("\\r\\n|\\n|\\r|\\u2028|\\u2029").split(text.replace('\t', ' '))
        val rows = ArrayList<ng.c_2>(lines.size)
        // The list becomes the payload before it is filled.
        payload = rows
        for (line in lines) {
            rows.add(ng.c_2(if (line.isEmpty()) " " else line))
        }
    }

    /**
     * s is not used; payload is the controller.
     */
    constructor(controller: lb.l_2, s: String) : this(3, controller)

    // Clears the stored state when the app was restored from a backup
    constructor(context: Context) : this(4, context.getSharedPreferences("com.google.android.gms.appid", 0)
    ) {
        val prefs = (payload as SharedPreferences)
        val backupMarker = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")

        // The no-backup directory is left out of backups, so a missing marker next to non-empty
        // preferences means the data came from a restore.
        if (!backupMarker.exists()) {
            try {
                // Clearing happens only if this call creates the marker, so it runs at most once
                // per install.
                if (backupMarker.createNewFile()) {
                    val isEmpty = synchronized(this) {
                        prefs.all.isEmpty()
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes at once, before the constructor returns.
                            prefs.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is logged only at debug level, and the
                // preferences stay as they are.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * executor is not used; the counter starts at 0.
     */
    constructor(executor: f0.j) : this(15, AtomicInteger(0))
}
