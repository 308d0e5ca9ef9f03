// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.camera2

enum class CameraState { INITIALIZED, PENDING_OPEN, CLOSING, REOPENING_QUIRK, REOPENING, OPENING, OPENED, CONFIGURED, RELEASING, RELEASED }

abstract class CameraSession {
    var configAndCloseRequested = false
    var configAndCloseRunning = false
    var state = CameraState.INITIALIZED
    var errorCode = 0
    val pendingSessions = HashMap<Any, Any>()
    abstract val reopenMonitor: ReopenMonitor

    abstract fun debugLog(message: String, throwable: Throwable?)
    abstract fun tryOpenCamera(fromScheduledCameraReopen: Boolean)
    abstract fun forceOpenCamera(fromScheduledCameraReopen: Boolean)
    abstract fun finishClose()

    interface ReopenMonitor {
        fun reset()
    }

    companion object {
        fun errorName(errorCode: Int): String = errorCode.toString()
    }
}

abstract class CameraStateCallback(val camera: CameraSession) {
    abstract fun shouldForceOpen(): Boolean
}

class SessionProcessor(val requestQueue: RequestQueue) {
    interface RequestQueue {
        fun drain()
    }
}

abstract class BatchDispatcher {
    val lock = Any()
    val pending = ArrayList<Any?>()

    abstract fun dispatch(items: List<Any?>)
}

interface SessionStateCallback {
    fun onClosed(callback: SessionStateCallback)
}
