/*
 * ObjectHolder adapts many unrelated interfaces around one untyped delegate field. Each method
 * casts delegate to the type it needs and forwards the call or reads from it. So the delegate's
 * runtime type decides which methods can be called; any other method throws ClassCastException. An
 * Int constructor picks a preset delegate, another constructor takes the delegate as given, and
 * the no-argument one leaves it null.
 */
package app.util.holder

import app.viewmodel.StateCollector
import android.app.Activity
import android.hardware.camera2.CaptureRequest
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.g2_2
import androidx.appcompat.widget.y2_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.m1_2
import androidx.camera.core.impl.s1_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.q1_2
import com.google.android.gms.internal.ads.j8_2
import com.google.android.gms.internal.ads.vs
import com.google.android.gms.internal.ads.zzaqm
import com.google.android.material.appbar.AppBarLayout
import e2.m0_2
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.TimeUnit
import app.shared.g1_2
import app.shared.o1_2
import app.shared.p0_2
import app.shared.r1_2
import app.shared.x3_2
import org.json.JSONException
import org.json.JSONObject
import settings.BackoffPolicy
import settings.ConfigModuleB
import config.ConfigContext

open class ObjectHolder : j8_2, p0_2, ji.d_2, m3.d_2, g2_2, o9.e_2, e2.o_2, y2_2, t5.a_2, y8.j0_2, ue.l_2 {
    var delegate: Any? = null
    constructor(i: Int) {
        // Codes 11, 24, 13 and 25 pick a preset; any other code, e.g. 0, gives an empty ArrayList,
        // the shape findFactoryFor scans.
        delegate = when (i) {
            11 -> m1_2.j()
            24 -> (y.a_2.a.d(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?)
            13 -> a8.o_2(5)
            25 -> be.i(cj.d_2.i_2, TimeUnit.MINUTES)
            else -> ArrayList<Any?>()
        }
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor()

    /**
     * Maps the install result code to its name, logs it, then passes the code to the
     * ProfileInstallReceiver delegate; unlisted codes such as 9 log an empty message.
     */
    override fun e(seq: Int, abs: Serializable?) {
        var result = ""
        when (seq) {
            1 -> result = "RESULT_INSTALL_SUCCESS"
            2 -> result = "RESULT_ALREADY_INSTALLED"
            3 -> result = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> result = "RESULT_NOT_WRITABLE"
            5 -> result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> result = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> result = "RESULT_IO_EXCEPTION"
            8 -> result = "RESULT_PARSE_EXCEPTION"
            10 -> result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> result = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 are logged at error level with the extra value as the Throwable; all
        // others are logged at debug level without it.
        if (seq in 6..8) {
            Log.e("ProfileInstaller", result, abs as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
        (delegate as ProfileInstallReceiver).setResultCode(seq)
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun setCaptureOption(type: CaptureRequest.Key<*>, value: Any?) {
        // For example, key name android.control.mode gives
        // camera2.captureRequest.option.android.control.mode.
        val id = "camera2.captureRequest.option.${type.name}"
        delegate.let {
            (it as m1_2).q(c_2(id, Any::class.java, type), value)
        }
    }

    fun toSessionConfig(): lc.l_2 {
        val bundle = s1_2.e(delegate as m1_2)
        val config = lc.l_2(5, false)
        config.b = bundle
        return config
    }

    override fun b(error: zzaqm) {
        (delegate as vs).d(error)
    }

    override fun c(
        str: String?,
        i: Int,
        error: IOException?,
        body: ByteArray?,
        map: Map<*, *>?,
    ) {
        (delegate as x3_2).z(str, i, error, body, map)
    }

    override suspend fun w(collector: ji.e_2) {
        val wrapped = StateCollector(3, collector)
        (delegate as ji.q_2).w(wrapped)
    }

    /**
     * Ordinals 0 and 1 set and clear dragging, 2 and 3 set and clear swiping; position -1 means
     * the holder has no adapter position, so the adapter.e lookup runs only for a real position.
     */
    fun onItemStateChanged(state: w5.d_2, holder: q1_2) {
        val viewHolder = holder as BaseViewHolder
        val ordinal = state.ordinal
        val adapter = delegate as u5.g
        when (ordinal) {
            0 -> {
                viewHolder.dragging = true
                if (viewHolder.bindingAdapterPosition != -1) {
                    adapter.e.get(viewHolder.bindingAdapterPosition)
                }
            }
            1 -> {
                viewHolder.dragging = false
                if (viewHolder.bindingAdapterPosition != -1) {
                    adapter.e.get(viewHolder.bindingAdapterPosition)
                }
            }
            2 -> {
                viewHolder.swiping = true
                if (viewHolder.bindingAdapterPosition != -1) {
                    adapter.e.get(viewHolder.bindingAdapterPosition)
                }
            }
            3 -> viewHolder.swiping = false
        }
    }


    override fun a_4(): Any? {
        // A null delegate fails here with IllegalStateException instead of a later null access.
        val source = delegate as y8.i0_2? ?: throw IllegalStateException()
        return source.a_4()
    }

    override fun n(): Any {
        return delegate.let {
            val config = it as a9.g
            y4.k_2(config.c as b8.f_2?, config.d as k0.b_2?)
        }
    }

    /**
     * Keeps the insets only when the app bar fits system windows, otherwise null. Redraw and
     * relayout happen only when that stored value changes, and the incoming insets are always
     * returned unchanged.
     */
    override fun g(v: View, windowInsets: e2.r1_2): e2.r1_2 {
        val appBar = delegate as AppBarLayout
        val viewMap = m0_2.a
        val newInsets = if (appBar.fitsSystemWindows) windowInsets else null
        if (!Objects.equals(appBar.g_2, newInsets)) {
            appBar.g_2 = newInsets
            appBar.setWillNotDraw(!(appBar.u != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return windowInsets
    }

    override fun onSuccess(result: Any?) {
        ((delegate as Adapter).task as o9.g).a.p()
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): BackoffPolicy {
        val settingsVersion: Int = json.getInt("settings_version")
        var transform: ConfigModuleB? = null
        when (settingsVersion) {
            3 -> transform = CrashReportingAdapter(5)
            else -> {
                transform = AppConfigProvider()
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion +
                            ". Using default settings values.",
                    null
                )
            }
        }
        return transform.parse(delegate as ConfigContext, json)
    }

    fun unregisterFrameMetrics(activity: Activity?) {
        val aggregator = delegate as a8.o_2
        aggregator.d.let {
            // Removes only the first weak reference to this activity; breaking right after
            // removeAt keeps the loop from going on over a list it has changed.
            for ((index, ref) in (it as ArrayList<*>).withIndex()) {
                if ((ref as WeakReference<*>).get() === activity) {
                    it.removeAt(index)
                    break
                }
            }
        }
        // activity must be non-null here, or the !! throws.
        activity!!.window.removeOnFrameMetricsAvailableListener(aggregator.e as r1.h_2)
    }

    fun isLoggingEnabled(): Boolean {
        val logger = (delegate as g1_2).f
        g1_2.l(logger)
        // Level 3 is Log.DEBUG.
        return Log.isLoggable(logger.M(), 3)
    }

    /**
     * Synchronized so the scan sees a stable list. The first entry whose class is a supertype of
     * cls wins, so list order decides ties, and a null cls throws.
     */
    @Synchronized
    fun findFactoryFor(cls: Class<*>?): w4.m_2? {
        for (it in delegate as ArrayList<*>) {
            val pair = it as n5.d_2
            if (pair.a.isAssignableFrom(cls!!)) {
                return pair.b
            }
        }
        return null
    }

    override fun o(
        uptime: n.j,
        callback: n.l_2,
    ) {
        (delegate as n.d_2).let { host ->
            host.f.removeCallbacksAndMessages(null)
            val list = host.h_3
            val i = list.indexOfFirst {
                uptime === (it as n.c_2).b
            }

            // No entry with this uptime means nothing is posted; the entry after it, or null if it
            // is last, goes into the task.
            if (i == -1) return
            val currentEntry = list.getOrNull(i + 1) as n.c_2?

            val newMessage = DispatchTask(
                this,
                currentEntry,
                callback,
                uptime,
                17,
                false
            )
            // Runs 200 ms after now, e.g. uptime 10000 ms gives 10200 ms. uptime is passed as the
            // token so f can cancel just this message.
            val newUptime = (SystemClock.uptimeMillis() + 200)
            host.f.postAtTime(newMessage, uptime, newUptime)
        }
    }

    override fun f(
        uptime: n.j,
        callbackData: n.l_2,
    ) {
        (delegate as n.d_2).f.removeCallbacksAndMessages(uptime)
    }

    companion object {
        @JvmStatic
        fun fromSingleChar(text: String?): ObjectHolder {
            return when {
                TextUtils.isEmpty(text) || text!!.length > 1 ->
                    ObjectHolder(o1_2.UNINITIALIZED)

                else ->
                    ObjectHolder(r1_2.e(text[0]))
            }
        }
    }
}
