/*
 * Declares abstract hooks for linking w3_2 nodes and recording their threads, plus three
 * boolean-returning operations that each take an expected and an update value for the listeners,
 * value or waiters of an x3_2; subclasses supply every body.
 */
package app.proto;

import com.google.android.gms.internal.play_billing.m2;
import com.google.android.gms.internal.play_billing.w3_2;
import com.google.android.gms.internal.play_billing.x3_2;

public abstract class FutureStateHelper {
  public abstract void setNext(w3_2 node, w3_2 next);

  public abstract void setThread(w3_2 node, Thread thread);

  public abstract boolean casListeners(x3_2 future, m2 expect, m2 update);

  public abstract boolean casValue(x3_2 future, Object expect, Object update);

  public abstract boolean casWaiters(x3_2 future, w3_2 expect, w3_2 update);
}
