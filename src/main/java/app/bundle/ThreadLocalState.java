package app.bundle;

import android.os.Bundle;

import app.bridge.LazyFactory;
import app.looper.MainLooper;

import kotlin.Lazy;

public abstract class ThreadLocalState {
 public Bundle bundle;
 public boolean flag;
 public final Lazy bundleLocal;
 public final Lazy flagLocal;

 public ThreadLocalState() {
  // Created lazily and synchronized, so the first setter call off the main thread builds each one
  // once.
  this.bundleLocal = LazyFactory.lazySynchronized(ThreadLocalFactory.PRIMARY);
  this.flagLocal = LazyFactory.lazySynchronized(ThreadLocalFactory.SECONDARY);
 }

 // The main thread writes the field directly; other threads keep their own thread-local value.
 public final void setBundle(Bundle bundle) {
  if (MainLooper.mainThread == Thread.currentThread()) {
   this.bundle = bundle;
  } else {
   ((ThreadLocal) this.bundleLocal.getValue()).set(bundle);
  }
 }

 /**
  * Same split as setBundle; off the main thread the value is stored boxed.
  */
 public final void setFlag(boolean flag) {
  if (MainLooper.mainThread == Thread.currentThread()) {
   this.flag = flag;
  } else {
   ((ThreadLocal) this.flagLocal.getValue()).set(Boolean.valueOf(flag));
  }
 }
}
