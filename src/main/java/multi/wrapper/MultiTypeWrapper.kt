/*
 * Wraps one of many unrelated delegates behind a single class that implements many interfaces,
 * with an integer kind picked by the constructor deciding what the delegate is. Each constructor
 * stores a kind and a delegate: a built-in object, a caller's object, a GestureDetector, shared
 * preferences, or a holder parsed from CMS bytes. Each interface method casts the delegate to the
 * type it expects, so a method only works on a wrapper built for that role. Kind 11 also forwards
 * equals, hashCode and toString to its g delegate. The remaining methods read exact byte counts
 * from an InputStream, write preferences, and relay menu, billing and task callbacks.
 */
package multi.wrapper

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Size
import android.view.GestureDetector
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.i0_2

import app.proto.bb_2
import app.proto.vd_2

import app.crypto.d_2

import app.main.FloatRect
import app.resources2.ScannerApplication

import c0.g
import c0.w0_2

import c5.a0_2
import c5.d0_2
import c5.f0_2
import c5.g0_2
import c5.r_2
import c5.v_2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.e0_2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.n_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.jg_2
import com.google.android.gms.internal.ads.np0
import com.google.android.gms.internal.ads.og_2
import com.google.android.gms.tasks.Task
import com.google.gson.internal.k_2

import app.dispatch2.m_2

import h1.i

import h7.q_2

import ik.l_2

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

import n.h_2
import n.j
import n.u_2

import org.bouncycastle.cms.CMSException

import q4.f_2

class MultiTypeWrapper : u_2, h_2, g0.c_2, v_2, f0_2, f.a_2,
        com.google.android.material.button.a_2, k_2,
        f5.k_2, f8.c_2, o9.c_2, i {
    /**
     * Fixed at construction; equals, hashCode, toString and q branch on it.
     */
    @JvmField
    val kind: Int
    @JvmField
    var delegate: Any? = null

    constructor(i: Int) {
        kind = i
        // Kind 18 nests a kind-13 wrapper, which q later uses as its delegate; any kind without a
        // case gets an empty HashSet.
        delegate = when (i) {
            12 -> d0_2(
                    7
            )
            13 -> r_2(5, 500L)
            18 -> MultiTypeWrapper(
                    13
            )
            else -> HashSet<Any>()
        }
    }

    constructor(i: Int, o: Any?) {
        kind = i
        delegate = o
    }

    /**
     * The delegate stays null here, so any method that casts it will fail on this wrapper.
     */
    constructor(i: Int, z: Boolean) {
        kind = i
    }

    constructor(context: Context, gestureListener: androidx.recyclerview.widget.y_2) {
        kind = 20
        delegate = GestureDetector(
                context, gestureListener, null
        )
    }

    constructor(b: e0_2) {
        kind = 29
        Objects.requireNonNull(b)
        delegate = b
    }

    constructor(context: ScannerApplication) {
        kind = 9
        // Mode 0 is a private preference file; saveIndex and savePoint write to it.
        delegate = context.getSharedPreferences("sign_position", 0)
    }

    /**
     * Each parse failure (I/O, wrong structure type, bad argument, or no content) is raised as
     * CMSException, so callers handle a single exception type.
     */
    @Throws(CMSException::class)
    constructor(bs: ByteArray) {
        kind = 8
        val factory = d_2.a
        val inputStream = fk.k_2(bs)

        val contentInfo: ik.b_2 = try {
            // A null result from the parser means the bytes held no content and is rejected at
            // once.
            ik.b_2.k(inputStream.s()) ?: throw CMSException("No content found.")
        } catch (e: IOException) {
            throw CMSException("IOException reading content.", e)
        } catch (e: ClassCastException) {
            throw CMSException("Malformed content.", e)
        } catch (e: IllegalArgumentException) {
            throw CMSException("Malformed content.", e)
        }

        try {
            // The inner payload is parsed from the content info's b field, and its algorithms,
            // digest algorithm and signer details feed the holder stored as the delegate.
            val signedData = ik.d_2.k(contentInfo.b)
            val aS: l_2 = signedData.b
            val algorithms: fk.v_2 = signedData.c
            val signerInfo: ik.c_2 = signedData.d
            val digestAlg: xk.a_2 = signerInfo.b
            val contentVerifierProvider = f_2(signerInfo.c.a)
            val holder = bb_2.a(
                    algorithms,
                    digestAlg,
                    f4.k_2(signerInfo.a, 7, contentVerifierProvider)
            )
            delegate = holder
        } catch (e: ClassCastException) {
            throw CMSException("Malformed content.", e)
        } catch (e: IllegalArgumentException) {
            throw CMSException("Malformed content.", e)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            11 -> (delegate as g).equals(other)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            11 -> return (delegate as g).hashCode()
        }
        return super.hashCode()
    }

    fun saveIndex(position: Int, input: String) {
        val pref: SharedPreferences = delegate as SharedPreferences

        val editor = pref.edit()
        // The key gets an "_index" suffix, so input "page" stores the position under "page_index";
        // apply writes to disk asynchronously.
        editor.putInt(input + "_index", position)
        editor.apply()
    }

    @Throws(IOException::class)
    override fun b(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var toSkip: Long = total

        while (toSkip > 0L) {
            val stream = delegate as InputStream
            val skipped = stream.skip(toSkip)
            // When skip makes no progress, a single read both probes for end of stream and moves
            // forward one byte; for example, with total 10, skips of 4 and then 0 followed by one
            // byte read leave toSkip at 5.
            if (skipped > 0L) {
                toSkip -= skipped
                continue
            } else if (stream.read() == -1) {
                break
            } else {
                --toSkip
            }
        }
        // On end of stream this is less than total, so the caller sees a short count instead of an
        // exception.
        return total - toSkip
    }

    fun savePoint(
            input: String,
            point: FloatRect
    ) {
        val pref: SharedPreferences = delegate as SharedPreferences

        val editor = pref.edit()
        editor.putString(input, point.toString())
        editor.apply()
    }

    override fun d(j: j, z: Boolean) {
        (delegate as androidx.appcompat.app.e0_2).p(j)
    }

    @Throws(IOException::class)
    override fun e(): Short {
        // read returns -1 only at end of stream, which is raised as the header parser's
        // end-of-file exception.
        val value: Int = (delegate as InputStream).read()
        if (value == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return value.toShort()
    }

    @Throws(IOException::class)
    override fun i(length: Int, byteBuffer: ByteArray): Int {
        var total = 0
        var read = 0
        // A single read may return fewer bytes, so the loop keeps filling from offset total until
        // length bytes are in or the stream ends.
        while (total < length) {
            read = (delegate as InputStream).read(byteBuffer, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // End of file is raised only when nothing was read; a partial read returns its short
        // count, and length 0 returns 0.
        if (total == 0 && read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return total
    }

    override fun f(uri: Uri): e_2 {
        return n_2(
                1, uri, (delegate as ContentResolver)
        )
    }

    override fun g(j: j): Boolean {
        val callback = (delegate as androidx.appcompat.app.e0_2).l.callback
        if (callback != null) {
            callback.onMenuOpened(
                    108,
                    j
            )
        }
        return true
    }

    override fun g0(connectionResult: ConnectionResult) {
        (delegate as c8.g).g0(connectionResult)
    }

    @Throws(IOException::class)
    override fun h(): Int {
        // Reads two bytes big-endian: the first is shifted left 8 and ORed with the second, so
        // bytes 0x12 and 0x34 give 0x1234.
        return e().toInt() shl 8 or e().toInt()
    }

    override fun v(future: h1.h_2): Any? {
        val f1: m_2 = delegate as m_2
        // The check's condition is that f is still null, so a second result for the same delegate
        // is reported under the "only set once" message.
        vd_2.f(
                "The result can only set once!",
                f1.f == null
        )
        f1.f = future
        // The returned label embeds this wrapper's own toString.
        return "ListFuture[$this]"
    }

    fun onOverlayEvent(np: np0) {
        val b: e0_2 = delegate as e0_2
        val Selector: String? = np.b
        // A non-empty selector is stored in b.b only while the flag read through q_2.d.c.a is
        // false.
        if (!TextUtils.isEmpty(Selector)) {
            val found: jg_2 = og_2.Ib
            if (!(q_2.d.c.a(found) as Boolean)) {
                b.b = Selector
            }
        }
        val tag_: Int = np.a
        // Codes 8152, 8153 and 8155 each forward a named event with empty arguments, and 8157
        // resets b's a, b and c fields; other codes outside these cases are ignored.
        when (tag_) {
            8152 -> b.f("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> b.f("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> b.f("onLMDOverlayClose", HashMap<String, String>())
            8157 -> {
                b.b = null
                b.c = null
                b.a = false
            }
            // These codes share one event, with the code passed as text, so 8161 sends error =
            // "8161".
            8160, 8161, 8162 -> {
                val args_ = HashMap<String, String>()
                args_["error"] = tag_.toString()
                b.f("onLMDOverlayFailedToOpen", args_)
            }
        }
    }

    override fun x(
            j: j,
            item: MenuItem
    ): Boolean {
        val menuCallback = (delegate as Toolbar).a1
        return false
    }

    override fun y(j: j) {
        val toolbar: Toolbar = delegate as Toolbar
        val f = toolbar.a.t
        if (f == null || !f.e()) {
            // The list is copy-on-write, so the loop runs over a snapshot and listeners added or
            // removed meanwhile do not break it.
            for (listener in toolbar.G.c as CopyOnWriteArrayList<i0_2>) {
                listener.a.u()
            }
        }
        // The Toolbar's own callback, when set, receives the same menu after the listeners run.
        val menuCallback = toolbar.a1
        if (menuCallback != null) {
            menuCallback.y(j)
        }
    }

    override fun o(o1: Any?) {
        val result = o1 as ActivityResult
        val activity = delegate as ProxyBillingActivityV2
        val data = result.b
        // The response code comes from the result intent, which may be null, so the extras are
        // sent null-safely.
        val responseCode = com.google.android.gms.internal.play_billing.u_2.e(data, "ProxyBillingActivityV2").a
        val receiver = activity.w
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.a
        // -1 is Activity.RESULT_OK; any other result code or a nonzero response code is logged,
        // but the receiver has already been told.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                    + responseCode)
        }
        // The proxy activity finishes in every case once the result is handled.
        activity.finish()
    }

    override fun onComplete(task: Task<*>) {
        var res = ""
        // res stays empty unless task.i() is true, so the continuation always resumes with a
        // String.
        if (task.i()) {
            res = (task.g() as ae.e_2).a
        }
        (delegate as nh.j).resumeWith(res)
    }

    override fun onFailure(throwable: Throwable) {
        (delegate as w0_2).close()
    }

    override fun onSuccess(o: Any?) {
        val result = o as Void?
    }

    override fun q(factory: a0_2): c5.u_2 {
        return when (kind) {
            12 -> c5.c_2(
                    1, delegate as d0_2
            )
            14 -> g0_2(this)
            else -> d5.a_2(delegate as MultiTypeWrapper)
        }
    }

    override fun t(): Any? {
        // Builds a new instance from a stored no-argument constructor.
        val noArgConstructor = delegate as Constructor<*>
        try {
            return noArgConstructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $noArgConstructor with no args", e)
        } catch (e: IllegalAccessException) {
            // Access failure becomes an AssertionError, while the other two failures are wrapped
            // in RuntimeException.
            throw AssertionError(e)
        } catch (e: InvocationTargetException) {
            // The wrapped cause is the exception the constructor itself threw, not the reflection
            // wrapper.
            throw RuntimeException("Failed to invoke $noArgConstructor with no args", e.targetException)
        }
    }

    override fun toString(): String {
        return when (kind) {
            11 -> (delegate as g).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var sInstance: MultiTypeWrapper? = null
    }

    /**
     * Sets kind 11, the only kind for which equals, hashCode and toString defer to the g delegate.
     */
    constructor(i: Int, rect: Rect, size: Size) {
        kind = 11
        delegate = g(i, rect, size)
    }
}
