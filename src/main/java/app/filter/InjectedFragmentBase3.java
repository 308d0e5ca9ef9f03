package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.proto.je_2;

/**
 * Its fields and methods follow the same pattern as the other injected fragment bases.
 */
public abstract class InjectedFragmentBase3<B extends a4.a_2> extends BaseBindingFragment<B> implements dh.b_2 {

public bh.h_2 contextWrapper;

public boolean contextReady;
public volatile bh.f_2 componentManager = null;
public final Object componentLock = new Object();
public boolean injected = false;
@Override
public final Object b() {
// Double-checked locking: one componentManager per fragment, and volatile makes it visible across
// threads once built.
if (this.componentManager == null) {
synchronized (this.componentLock) {
if (this.componentManager == null) {
this.componentManager = new bh.f_2(this);}}}
return this.componentManager.b();}

@Override
public final void F(Activity activity) {
boolean sameContext = true;
this.E = true;
// Checked before the wrapper is built, so it can only fail on a later attach.
boolean isNull = this.contextWrapper == null;
if (!isNull && bh.f_2.c(this.contextWrapper) != activity) {
sameContext = false;}
je_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments"+
" should not be retained.");
ensureContextWrapper();
// Both attach paths land here; injected keeps the casts to a single run.
if (!this.injected) {
this.injected = true;
// Throws ClassCastException unless b() is an ExportDialogFragment and this is a FilterFragment.
ExportDialogFragment exportDialogFragment = (ExportDialogFragment) b();
FilterFragment filterFragment = (FilterFragment) this;
exportDialogFragment.getClass();
}}

@Override
public final void G(Context context) {
super.G(context);
ensureContextWrapper();
if (!this.injected) {
this.injected = true;
ExportDialogFragment exportDialogFragment = (ExportDialogFragment) b();
FilterFragment filterFragment = (FilterFragment) this;
exportDialogFragment.getClass();
}}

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
