/*
 * Completes a password dialog submission inside a coroutine scope. When the dialog was opened to
 * remove a document's password, it first shows the doc_unlocked toast. It then stores the key with
 * the bundle through saveKey and calls updateState(false, false). The body has no suspension
 * point, and invoke discards its result and returns Unit.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;

import kotlin.ResultKt;
import app.bridge.ToastUtil;
import splitties.init.AppCtxKt;
import app.resources2.StringIds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PasswordSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

 public final PasswordDialogFragment fragment;
 public final String key;
 public final Bundle bundle;

 public PasswordSubmitCoroutine(PasswordDialogFragment passwordDialogFragment, String str, Bundle bundle, Continuation continuation) {
  super(2, continuation);
  this.fragment = passwordDialogFragment;
  this.key = str;
  this.bundle = bundle;
 }

 @Override
 public final Continuation create(Object obj, Continuation completion) {
  return new PasswordSubmitCoroutine(this.fragment, this.key, this.bundle, completion);
 }

 @Override
 public final Object invoke(Object obj, Object obj2) {
  CoroutineScope coroutineScope = (CoroutineScope) obj;
  PasswordSubmitCoroutine coroutine = (PasswordSubmitCoroutine) create(coroutineScope, (Continuation) obj2);
  Unit unit = Unit.INSTANCE;
  coroutine.invokeSuspend(unit);
  return unit;
 }

 @Override
 public final Object invokeSuspend(Object obj) {
  Context context;
  CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
  ResultKt.throwOnFailure(obj);
  PasswordDialogFragment passwordDialogFragment = this.fragment;
  if (passwordDialogFragment.getLockType() == PasswordPurpose.DocRemovePass) {
   int messageId = StringIds.doc_unlocked;
   Context fragmentContext = passwordDialogFragment.getContext();
   // A fragment's getContext is null once it is detached, so the application context is used
   // instead and the toast still has a context to show in.
   if (fragmentContext != null) {
    context = fragmentContext;
   } else {
    context = AppCtxKt.getAppCtx();
   }
   ToastUtil.makeText(context, messageId).show();
  }
  String str = this.key;
  Bundle bundle = this.bundle;
  // Saving runs for every lock type; only the toast depends on DocRemovePass.
  passwordDialogFragment.saveKey(bundle, str);
  // Called only after saveKey has returned, so a throw from saveKey skips this update.
  passwordDialogFragment.updateState(false, false);
  return Unit.INSTANCE;
 }
}
