/*
 * Wraps one call, processor.x(bitmap), as a two-argument suspend lambda so it can run inside a
 * coroutine scope. Invoke builds a fresh instance bound to the caller's continuation and runs its
 * body at once. The body has no suspension point of its own.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.bridge.ResultChecks;

import com.google.android.gms.internal.ads.pr;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessBitmapCoroutine extends SuspendLambda implements Function2 {

 public final pr processor;

 public final Bitmap bitmap;

 public ProcessBitmapCoroutine(pr processor, Bitmap bitmap, Continuation continuation) {
  super(2, continuation);
  this.processor = processor;
  this.bitmap = bitmap;
 }

 @Override
 public final Continuation create(Object obj, Continuation completion) {
  return new ProcessBitmapCoroutine(this.processor, this.bitmap, completion);
 }

 @Override
 public final Object invoke(Object obj, Object obj2) {
  CoroutineScope coroutineScope = (CoroutineScope) obj;
  // Whatever x returns becomes the lambda's result, unlike the save variant, which always yields
  // Unit.
  return ((ProcessBitmapCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
 }

 @Override
 public final Object invokeSuspend(Object obj) {
  CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
  // Rethrows if the lambda was resumed with a failed result, so x is never reached in that case.
  ResultChecks.throwOnFailure(obj);
  return this.processor.x(this.bitmap);
 }
}
