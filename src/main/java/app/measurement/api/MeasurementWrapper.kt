package app.measurement.api

import outcome.ContinuationReceiver
import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turns MeasurementManager's executor-and-callback calls into suspend functions. Each public
 * method forwards to an implementation in the companion.
 */
abstract class MeasurementWrapper(
    measurementManager: MeasurementManager
) {
    val measurementManager = measurementManager
    /**
     * Returns the status reported by [MeasurementManager.getMeasurementApiStatus].
     */
    open suspend fun getMeasurementApiStatus(): Int = getMeasurementApiStatusImpl(this)

    /**
     * Always fails with a NullPointerException.
     *
     * @param request the app source request
     */
    open suspend fun registerAppSource(request: AppSourceRequest): Unit  = registerAppSourceImpl(this, request)

    /**
     * Registers a source with the measurement manager.
     *
     * @param attributionSource the source of the registration request.
     * @param inputEvent the input event associated with the registration request.
     */
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): Unit =
        registerSourceImpl(this, attributionSource, inputEvent)

    /**
     * Runs a [ScopedTask] in a new coroutine scope.
     *
     * @param request the scoped request
     */
    open suspend fun executeInScope(request: ScopedRequest): Unit = executeInScopeImpl(this, request)

    /**
     * Registers a trigger with the measurement manager.
     *
     * @param trigger the URI for the trigger registrant
     */
    open suspend fun registerTrigger(trigger: Uri): Unit = registerTriggerImpl(this, trigger)

    /**
     * Always fails with a NullPointerException.
     *
     * @param request the web source request
     */
    open suspend fun registerWebSource(request: WebSourceRequest): Unit = registerWebSourceImpl(this, request)

    /**
     * Always fails with a NullPointerException.
     *
     * @param request the web trigger request
     */
    open suspend fun registerWebTrigger(request: WebTriggerRequest): Unit = registerWebTriggerImpl(this, request)
    
    companion object {
        // The coroutine resumes when ContinuationReceiver gets the platform result. No
        // cancellation handler is registered, so cancelling ends only the wait, not the platform
        // request.
        private suspend fun getMeasurementApiStatusImpl(wrapper: MeasurementWrapper): Int =
            suspendCancellableCoroutine { continuation ->
                wrapper.measurementManager.getMeasurementApiStatus(
                    ThreadFactoryBase(0), ContinuationReceiver(continuation)
                )
            }

        private suspend fun registerAppSourceImpl(wrapper: MeasurementWrapper, request: AppSourceRequest): Unit =
            suspendCancellableCoroutine {
                val manager = wrapper.measurementManager
                throw NullPointerException()
            }

        // inputEvent may be null. The platform treats a non-null event as a click and null as a
        // view event.
        private suspend fun registerSourceImpl(
            wrapper: MeasurementWrapper,
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): Unit =
            suspendCancellableCoroutine { continuation ->
                wrapper.measurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    ThreadFactoryBase(0),
                    ContinuationReceiver(continuation),
                )
            }

        // coroutineScope returns only after ScopedTask and every child it launches finish. A
        // failure in one child cancels the others and is rethrown here.
        private suspend fun executeInScopeImpl(wrapper: MeasurementWrapper, request: ScopedRequest): Unit {
            coroutineScope(ScopedTask(wrapper, null))
        }

        // Uses the same bridge as registerSource: a new executor per call, resumed through
        // ContinuationReceiver.
        private suspend fun registerTriggerImpl(wrapper: MeasurementWrapper, trigger: Uri): Unit =
            suspendCancellableCoroutine { continuation ->
                wrapper.measurementManager.registerTrigger(
                    trigger, ThreadFactoryBase(0), ContinuationReceiver(continuation)
                )
            }

        private suspend fun registerWebSourceImpl(wrapper: MeasurementWrapper, request: WebSourceRequest): Unit =
            suspendCancellableCoroutine {
                val manager = wrapper.measurementManager
                throw NullPointerException()
            }

        private suspend fun registerWebTriggerImpl(wrapper: MeasurementWrapper, request: WebTriggerRequest): Unit =
            suspendCancellableCoroutine {
                val manager = wrapper.measurementManager
                throw NullPointerException()
            }
    }

}
