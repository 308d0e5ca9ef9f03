/*
 * Two-argument suspend lambda that puts a captured bitmap into a captured ShapeableImageView.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs its body at
 * once. The body never suspends, so the caller gets Unit back straight away.
 */
package app.filter;

import android.graphics.Bitmap;

import app.bridge.ResultKt;
import app.callback.CoroutineScope;
import com.google.android.material.imageview.ShapeableImageView;
import coroutine.SuspendLambda;
import app.unit.UnitValue;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.functions.Function2;

public final class ShapeableBitmapContinuation extends SuspendLambda implements Function2 {

    public final ShapeableImageView imageView;

    public final Bitmap bitmap;

    public ShapeableBitmapContinuation(ShapeableImageView imageView, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is unused; only the captured view and bitmap carry over to the new
        // instance.
        return new ShapeableBitmapContinuation(imageView, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ShapeableBitmapContinuation continuation =
                (ShapeableBitmapContinuation) create((CoroutineScope) object, (Continuation) object2);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The body's return value is discarded and Unit is returned whatever it produced.
        continuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(object);
        imageView.setImageBitmap(bitmap);
        return UnitValue.INSTANCE;
    }
}
