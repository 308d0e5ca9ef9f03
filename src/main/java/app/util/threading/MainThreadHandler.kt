/*
 * Holds one main-looper Handler, created asynchronous when possible. From P it uses the public
 * factory; before that it calls the (Looper, Callback, async) constructor by reflection, falling
 * back to a plain Handler only on NoSuchMethodException.
 */
package app.util.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import splitties.mainthread.mainLooper

object MainThreadHandler {
    val mainHandler: Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler.createAsync(mainLooper)
    } else try {
        Handler::class.java.getDeclaredConstructor(*arrayOf(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType!!)).newInstance(
            mainLooper, null, true) as Handler
    } catch (ignored: NoSuchMethodException) {
        Handler(mainLooper)
    }


}
