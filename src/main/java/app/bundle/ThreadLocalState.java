/*
 * Keeps a Bundle and a boolean flag per thread. The main thread uses the plain fields, and each
 * other thread stores into a lazily obtained ThreadLocal, so writes off the main thread never
 * touch the shared fields.
 */
package app.bundle;

import android.os.Bundle;

import kotlin.LazyKt;
import splitties.mainthread.MainThreadKt;

import kotlin.Lazy;

public abstract class ThreadLocalState {
 public Bundle bundle;
 public boolean flag;
 public final Lazy bundleLocal;
 public final Lazy flagLocal;

 public ThreadLocalState() {
  this.bundleLocal = LazyKt.lazy(ThreadLocalFactory.Companion.getPRIMARY());
  this.flagLocal = LazyKt.lazy(ThreadLocalFactory.Companion.getSECONDARY());
 }

 // The main thread writes the field directly; other threads keep their own thread-local value.
 public final void setBundle(Bundle bundle) {
  if (MainThreadKt.mainThread == Thread.currentThread()) {
   this.bundle = bundle;
  } else {
   ((ThreadLocal) this.bundleLocal.getValue()).set(bundle);
  }
 }

 /**
  * Uses the same main-thread split as setBundle; off the main thread the flag is boxed before
  * going into the ThreadLocal.
  */
 public final void setFlag(boolean flag) {
  if (MainThreadKt.mainThread == Thread.currentThread()) {
   this.flag = flag;
  } else {
   ((ThreadLocal) this.flagLocal.getValue()).set(Boolean.valueOf(flag));
  }
 }
}
