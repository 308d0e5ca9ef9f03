// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.bridge2

import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.ProxyBillingActivityV2

/** Shape of the measurement dispatch task (its decompiled copy, app/proto/DispatchTask, stays out). */
class DispatchTask(vararg args: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}

enum class WebkitFeatures {
    WEB_MESSAGE_PAYLOAD;

    fun isSupported(): Boolean = throw UnsupportedOperationException()
}

interface ReplyProxy

val ProxyBillingActivityV2.x: android.os.ResultReceiver? get() = throw UnsupportedOperationException()

val ViewPager2.r: Boolean get() = isUserInputEnabled

fun ViewPager2.d(item: Int, smooth: Boolean) = setCurrentItem(item, smooth)
