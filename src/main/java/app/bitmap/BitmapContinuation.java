/*
 * Resumable state for processor.i: its fields keep spilled locals and the label, and resuming
 * re-enters i with this object.
 */
package app.bitmap;

import com.google.android.gms.internal.ads.pr;

import app.geometry.Quad;

import app.callback.c0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
 // Locals kept across the suspension points of pr.i
 public pr spilledProcessor;
 public Quad spilledQuad;
 public c0_2 spilledState;
 public Object result;
 public int label;
 public final pr processor;

 public BitmapContinuation(pr processor, ContinuationImpl continuation) {
  super(continuation);
  this.processor = processor;
 }

 @Override
 public final Object invokeSuspend(Object result) {
  this.result = result;
  // Sets the sign bit of label before re-entering i, the flag Kotlin state machines test to tell a
  // resume from a first call.
  this.label |= Integer.MIN_VALUE;
  return this.processor.i(null, null, null, this);
 }
}
