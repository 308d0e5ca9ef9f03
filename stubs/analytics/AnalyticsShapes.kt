// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package analytics

import android.content.Context
import android.os.Bundle

class AnalyticsHost(@JvmField val context: Context) {
    class Writer {
        fun write(message: String): Unit = throw UnsupportedOperationException()
        fun write(error: Throwable, message: String): Unit = throw UnsupportedOperationException()
    }

    class Log {
        @JvmField val warning = Writer()
    }

    @JvmField val log = Log()

    companion object {
        @JvmStatic fun checkInitialized(log: Log) {}
    }
}

class AnalyticsService(@JvmField val target: Any?)

interface EventLogger {
    fun onAnalyticsEvent(type: String?, event: String?, params: Bundle?)
}

interface EventSink {
    fun logError(origin: String, name: String, params: Bundle?, flag1: Boolean, flag2: Boolean, timestamp: Long)
}
