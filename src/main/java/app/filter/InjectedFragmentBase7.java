package app.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class InjectedFragmentBase7<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager<Object> {

public ContextWrapper contextWrapper;

public boolean contextReady;

public volatile FragmentComponentManager componentManager = null;

public final Object componentLock = new Object();

public boolean injected = false;

@Override
public final Object generatedComponent() {
// Double-checked locking yields one componentManager; volatile makes its construction visible to
// other threads.
if (this.componentManager == null) {
synchronized (this.componentLock) {
if (this.componentManager == null) {
this.componentManager = new FragmentComponentManager(this);}}}
return this.componentManager.generatedComponent();}

@Override 
public final void onAttach(Activity activity) {
boolean sameContext = true;
super.onAttach(activity);
// Evaluated before ensureContextWrapper, so a first attach never fails the check.
boolean isNull = this.contextWrapper == null;
if (!isNull && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
sameContext = false;}
Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments"+
" should not be retained.");
ensureContextWrapper();
// injected ensures only the first of F and G does the casts.
if (!this.injected) {
this.injected = true;
// Throws ClassCastException if b() or this is of another type.
Object fragmentComponentA = generatedComponent();
ImageSelectionFullFragment imageSelectionFullFragment = (ImageSelectionFullFragment) this;
fragmentComponentA.getClass();}}

@Override
public final void onAttach(Context context) {
super.onAttach(context);
ensureContextWrapper();
if (!this.injected) {
this.injected = true;
Object fragmentComponentA = generatedComponent();
ImageSelectionFullFragment imageSelectionFullFragment = (ImageSelectionFullFragment) this;
fragmentComponentA.getClass();}}

@Override 
public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));}

public final void ensureContextWrapper() {
// Created once; contextReady is fixed at the value computed here.
if (this.contextWrapper == null) {
this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());}}

@Override
public final Context getContext() {
if (super.getContext() == null && !this.contextReady) {
return null;}
ensureContextWrapper();
return this.contextWrapper;}
}
