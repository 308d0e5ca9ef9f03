/*
 * Two-argument suspend lambda that selects a captured page index in the captured
 * SplitSuccessActivity's pageController. invoke builds a fresh copy through create, bound to the
 * given continuation, and runs its body at once. The body never suspends, so Unit comes back
 * straight away.
 */
package app.split;

import app.bridge.ResultKt;
import app.callback.CoroutineScope;
import coroutine.SuspendLambda;
import app.unit.UnitValue;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity;
import app.functions.Function2;

public final class SplitSuccessContinuation extends SuspendLambda implements Function2 {

    public final int pageIndex;

    public final SplitSuccessActivity activity;

    public SplitSuccessContinuation(SplitSuccessActivity activity, int pageIndex, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored; the new instance reuses the captured activity and page
        // index.
        return new SplitSuccessContinuation(activity, pageIndex, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SplitSuccessContinuation continuation =
                (SplitSuccessContinuation) create((CoroutineScope) object, (Continuation) object2);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The body's result is not used, and Unit is returned in every case.
        continuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the page controller is touched.
        ResultKt.throwOnFailure(object);
        activity.pageController.selectPosition(pageIndex);
        return UnitValue.INSTANCE;
    }
}
