// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared

import android.os.Bundle

interface MeasurementCallback {
    fun logEvent(appId: String?, name: String?, params: Bundle?)
}

interface MeasurementListener

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentSource(private val code: Char) {
    UNSET('0'), TCF('1'), API('2'), MANIFEST('3'), INITIALIZATION('4');

    fun code(): Char = code
}

class AnalyticsRuntime(@JvmField val context: android.content.Context) {
    class Channel {
        fun logValue(value: Any?, message: String): Unit = throw UnsupportedOperationException()
        fun logValues(status: Int, error: Throwable?, message: String): Unit = throw UnsupportedOperationException()
        fun logFormat(message: String, a: Any?, b: Any?, c: Any?): Unit = throw UnsupportedOperationException()
        fun log(message: String): Unit = throw UnsupportedOperationException()
    }

    class Logger {
        @JvmField val errorLog = Channel()
        @JvmField val warnLog = Channel()
        @JvmField val infoLog = Channel()
    }

    class Prefs {
        @JvmField val deferredLinkFlag = java.util.concurrent.atomic.AtomicBoolean()
    }

    class LinkResolver {
        @JvmField var b: Any? = null
    }

    class Events {
        fun record(origin: String, name: String, params: Bundle): Unit = throw UnsupportedOperationException()
    }

    @JvmField val logger = Logger()
    @JvmField val prefs = Prefs()
    @JvmField val linkResolver = LinkResolver()
    @JvmField val events = Events()

    companion object {
        @JvmStatic fun requireLogger(logger: Logger) {}
        @JvmStatic fun requireComponent(component: Any?) {}
    }
}

class EventHost {
    @JvmField var runtime: AnalyticsRuntime? = null

    fun scheduler(): java.util.concurrent.Executor = throw UnsupportedOperationException()
}
