/*
 * Wraps a CancellableContinuation together with the MutexState it waits on, forwarding
 * registration, context, completion and resumeWith straight to it. The two resume paths both clear
 * the mutex owner field via ownerUpdater and attach a callback built from the mutex and this
 * waiter.
 */
package semaphore;

import app.callback.CancellableContinuation;
import app.callback.CancellationHandler;
import app.callback.ResumableContinuation;
import app.callback.Waiter;
import app.main.CallbackDispatcher;

import coroutines.CoroutineContext;

import functions.SuspendTransform;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import lambdas.ResumeCallback;

import segments.AbstractKeyList;

import symbols.Symbol;

import unit.UnitValue;

public final class SemaphoreContinuation implements ResumableContinuation, Waiter {
    public final MutexState semaphore;
    public final CancellableContinuation continuation;

    public SemaphoreContinuation(MutexState mutexState, CancellableContinuation cancellableContinuation) {
        this.semaphore = mutexState;
        this.continuation = cancellableContinuation;
    }

    @Override // app.callback.Waiter
    public final void registerInSegment(AbstractKeyList segment, int index) {
        this.continuation.registerInSegment(segment, index);
    }

    @Override // app.callback.ResumableContinuation
    public final void resumeWithHandler(Object obj, SuspendTransform suspendTransform) {
        // Always resumes with UnitValue.INSTANCE and the continuation's own resumeMode; obj and
        // suspendTransform do not affect the result.
        UnitValue unitValue = UnitValue.INSTANCE;
        AtomicReferenceFieldUpdater ownerUpdater = MutexState.ownerUpdater;
        MutexState mutexState = this.semaphore;
        ownerUpdater.set(mutexState, null);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(mutexState, 9, this);
        CancellableContinuation cancellableContinuation = this.continuation;
        // Owner is reset first, then the continuation resumes with a handler wrapping a
        // CallbackDispatcher over this mutex and waiter.
        cancellableContinuation.resumeImpl(unitValue, cancellableContinuation.resumeMode, new CancellationHandler(0, callbackDispatcher));
    }

    @Override // coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.continuation.context;
    }

    @Override // app.callback.ResumableContinuation
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }

    @Override // app.callback.ResumableContinuation
    public final Symbol tryResume(Object obj, SuspendTransform suspendTransform) {
        // obj must be a UnitValue or the cast throws ClassCastException; the ResumeCallback again
        // closes over the mutex and this waiter.
        Symbol token = this.continuation.tryResume((UnitValue) obj, new ResumeCallback(this.semaphore, 1, this));
        // The owner is cleared only when the wrapped continuation hands back a non-null token; a
        // null token leaves the mutex untouched.
        if (token != null) {
            MutexState.ownerUpdater.set(this.semaphore, null);
        }
        return token;
    }

    @Override // coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }
}
