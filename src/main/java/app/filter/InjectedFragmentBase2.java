/*
 * Keeps one bh.f_2 per fragment, created under componentLock by the first b() call and reused
 * after that. F and G each run ensureContextWrapper, and whichever comes first fetches b() once,
 * guarded by injected. F also compares bh.f_2.c of any existing wrapper with the given activity
 * and passes the result to je_2.a. s and M hand out bh.h_2 wrappers instead of the raw context and
 * inflater.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.proto.je_2;

public abstract class InjectedFragmentBase2<B extends a4.a_2> extends BaseBindingFragment<B> implements dh.b_2 {


public bh.h_2 contextWrapper;
/**
 * componentManager is volatile so that the unlocked check in b() sees a manager published by
 * another thread.
 */
public boolean contextReady; public volatile bh.f_2 componentManager = null;

public final Object componentLock = new Object();

public boolean injected = false;

@Override 
public final Object b() {
if (this.componentManager == null) {
synchronized (this.componentLock) {
if (this.componentManager == null) {
this.componentManager = new bh.f_2(this);
}}}
return this.componentManager.b();}

@Override 
public final void F(Activity activity) {
boolean sameContext = true;
this.E = true;
boolean isNull = this.contextWrapper == null;
if (!isNull && bh.f_2.c(this.contextWrapper) != activity) {
sameContext = false;
}
je_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments"+
" should not be retained.");
ensureContextWrapper();
if (!this.injected) {
this.injected = true;
// Requires b() to return a CroppingItemComponent and this to be a CroppingItemFragment; otherwise
// a cast throws ClassCastException.
CroppingItemComponent component = (CroppingItemComponent) b();
CroppingItemFragment croppingItemFragment = (CroppingItemFragment) this;
component.getClass();}}

@Override
public final void G(Context context) {
super.G(context);
ensureContextWrapper();
if (!this.injected) {
this.injected = true;
CroppingItemComponent component = (CroppingItemComponent) b();
CroppingItemFragment croppingItemFragment = (CroppingItemFragment) this;
component.getClass();}}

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
// contextReady becomes true only alongside the wrapper, so once it is set the wrapper is returned
// even if super.s() is null.
if (super.s() == null && !this.contextReady) {
return null;}
ensureContextWrapper();
return this.contextWrapper;}
}
