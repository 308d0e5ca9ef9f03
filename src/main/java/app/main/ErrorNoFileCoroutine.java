/*
 * A Kotlin suspend lambda that shows the error_no_file toast on the controller's activity and
 * finishes without suspending. invoke builds a fresh copy through create and runs its body at
 * once. The body first rethrows any failure passed in as the resume result.
 */
package app.main;

import common.Results;
import common.Toasts;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import main.MainController;
import res.Strings;

import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity;

public final class ErrorNoFileCoroutine extends SuspendLambda implements Function2 {
    public final MainController controller;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance bound to the same controller, so no coroutine state is
        // shared between runs.
        return new ErrorNoFileCoroutine(this.controller, continuation);
    }

    public ErrorNoFileCoroutine(MainController controller, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorNoFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.throwIfFailure(obj);
        // The controller's activity must be a MainActivity, or the cast throws ClassCastException
        // before any toast appears.
        Toasts.make((MainActivity) this.controller.activity, Strings.error_no_file).show();
        return Unit.INSTANCE;
    }
}
