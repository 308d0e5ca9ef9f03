// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package multi.wrapper

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.tasks.Task

object DefaultImageHeaderParser {
    object Reader {
        class EndOfFileException : java.io.IOException()
    }
}

class MenuViewShape {
    class Presenter {
        fun e(): Boolean = throw UnsupportedOperationException()
    }

    @JvmField val t: Presenter? = null
}

class MenuHostShape {
    @JvmField val c: Any? = null
}

val Toolbar.a1: n.h_2? get() = throw UnsupportedOperationException()

val Toolbar.a: MenuViewShape get() = throw UnsupportedOperationException()

val Toolbar.G: MenuHostShape get() = throw UnsupportedOperationException()

val ProxyBillingActivityV2.w: android.os.ResultReceiver? get() = throw UnsupportedOperationException()

val ActivityResult.b: android.content.Intent? get() = data

val ActivityResult.a: Int get() = resultCode

fun Task<*>.i(): Boolean = isSuccessful

fun Task<*>.g(): Any? = result
