/*
 * Keeps a lazily created bh.f_2 per fragment, built once under componentLock by b(). F and G both
 * run ensureContextWrapper, and the first of them fetches b() as a FragmentComponentA, guarded by
 * injected. F also checks an existing wrapper against the activity via bh.f_2.c and passes that
 * result to je_2.a. s and M expose bh.h_2 wrappers in place of the raw context and inflater.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.proto.je_2;

public abstract class InjectedFragmentBase7<B extends a4.a_2> extends BaseBindingFragment<B> implements dh.b_2 {

public bh.h_2 contextWrapper;

public boolean contextReady;

/**
 * volatile so that the unlocked read in b() sees a bh.f_2 published under the lock by another
 * thread.
 */
public volatile bh.f_2 componentManager = null;

public final Object componentLock = new Object();

public boolean injected = false;

@Override
public final Object b() {
if (this.componentManager == null) {
synchronized (this.componentLock) {
if (this.componentManager == null) {
this.componentManager = new bh.f_2(this);}}}
return this.componentManager.b();}

@Override 
public final void F(Activity activity) {
boolean sameContext = true;
this.E = true;
boolean isNull = this.contextWrapper == null;
// A wrapper left from an earlier attach must resolve to this activity; the comparison result goes
// to je_2.a with the retained-fragment message.
if (!isNull && bh.f_2.c(this.contextWrapper) != activity) {
sameContext = false;}
je_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments"+
" should not be retained.");
ensureContextWrapper();
if (!this.injected) {
this.injected = true;
// Requires b() to return a FragmentComponentA and this to be an ImageSelectionFullFragment;
// otherwise a cast throws.
FragmentComponentA fragmentComponentA = (FragmentComponentA) b();
ImageSelectionFullFragment imageSelectionFullFragment = (ImageSelectionFullFragment) this;
fragmentComponentA.getClass();}}

@Override
public final void G(Context context) {
super.G(context);
ensureContextWrapper();
if (!this.injected) {
this.injected = true;
FragmentComponentA fragmentComponentA = (FragmentComponentA) b();
ImageSelectionFullFragment imageSelectionFullFragment = (ImageSelectionFullFragment) this;
fragmentComponentA.getClass();}}

@Override 
public final LayoutInflater M(Bundle bundle) {
LayoutInflater onGetLayoutInflater = super.M(bundle);
return onGetLayoutInflater.cloneInContext(new bh.h_2(onGetLayoutInflater, this));}

public final void ensureContextWrapper() {
if (this.contextWrapper == null) {
this.contextWrapper = new bh.h_2(super.s(), this);
this.contextReady = d9.m0_2.a(super.s());}}

@Override
public final Context s() {
if (super.s() == null && !this.contextReady) {
return null;}
ensureContextWrapper();
return this.contextWrapper;}
}
