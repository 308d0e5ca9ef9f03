/*
 * Attaches a Hilt component to a fragment subclass and gives it a wrapped context.
 * generatedComponent builds one FragmentComponentManager per instance on first use behind a
 * double-checked lock. Both onAttach overloads build the context wrapper first, then fetch the
 * component once, guarded by injected. getContext and onGetLayoutInflater hand out
 * FragmentComponentManager wrappers instead of the raw context, so callers and inflated views see
 * this fragment's wrapper.
 */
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

public abstract class InjectedFragmentBase1<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager<Object> {
 public boolean contextReady;
 public ContextWrapper contextWrapper;
 /**
  * volatile so that the unlocked null test in generatedComponent sees a manager fully built by
  * another thread under componentLock.
  */
 public volatile FragmentComponentManager componentManager = null;

 public final Object componentLock = new Object();

 public boolean injected = false;

 @Override
 public final Object generatedComponent() {
  if (this.componentManager == null) {
   synchronized (this.componentLock) {
    if (this.componentManager == null) {
     this.componentManager = new FragmentComponentManager(this);
    }
   }
  }
  return this.componentManager.generatedComponent();
 }

 @Override
 public final void onAttach(Activity activity) {
  boolean sameContext = true;
  super.onAttach(activity);
  boolean isNull = this.contextWrapper == null;
  // A wrapper from an earlier attach must belong to the same activity; otherwise checkState fails
  // with the retained-fragment message.
  if (!isNull && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
   sameContext = false;
  }
  Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments" +
          " should not be retained.");
  ensureContextWrapper();
  if (!this.injected) {
   this.injected = true;
   Object component = generatedComponent();
   // The concrete subclass must be CroppingFragment, or this cast throws ClassCastException on
   // first attach.
   CroppingFragment croppingFragment = (CroppingFragment) this;
   component.getClass();
  }
 }

 @Override 
 public final void onAttach(Context context) {
  super.onAttach(context);
  ensureContextWrapper();
  if (!this.injected) {
   this.injected = true;
   Object component = generatedComponent();
   CroppingFragment croppingFragment = (CroppingFragment) this;
   component.getClass();
  }
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
  LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
  return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
 }

 public final void ensureContextWrapper() {
  if (this.contextWrapper == null) {
   this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
   this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 @Override
 public final Context getContext() {
  // contextReady is set only together with the wrapper, so once it is true the wrapper is returned
  // even if super.getContext() is null.
  if (super.getContext() == null && !this.contextReady) {
   return null;
  }
  ensureContextWrapper();
  return this.contextWrapper;
 }
}
