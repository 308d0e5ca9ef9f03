/*
 * Runs pr.d on the session's preview session and the bitmap inside a coroutine scope, as a suspend
 * lambda whose body completes without suspending. The caller always gets Unit, not a computed
 * value.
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

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2 {

 public final ScanTempSession session;

 public final Bitmap bitmap;

 public SaveBitmapCoroutine(ScanTempSession sessionManager, Bitmap bitmap, Continuation continuation) {
  super(2, continuation);
  this.session = sessionManager;
  this.bitmap = bitmap;
 }

 @Override
 public final Continuation create(Object obj, Continuation completion) {
  return new SaveBitmapCoroutine(this.session, this.bitmap, completion);
 }

 @Override
 public final Object invoke(Object obj, Object obj2) {
  SaveBitmapCoroutine coroutine = (SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
  Unit unit = Unit.INSTANCE;
  // The body's return value is dropped and Unit returned, so invoke reports plain completion.
  coroutine.invokeSuspend(unit);
  return unit;
 }

 @Override
 public final Object invokeSuspend(Object obj) {
  CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
  ResultChecks.throwOnFailure(obj);
  // getPreviewSession is read when the body runs, not when the lambda is built, so it reflects the
  // session at that moment.
  pr.d(this.session.getPreviewSession(), this.bitmap);
  return Unit.INSTANCE;
 }
}
