/*
 * Supplies a FilterPageFragment with its Hilt component and a context wrapper. generatedComponent
 * lazily creates a single FragmentComponentManager under a double-checked lock and returns its
 * component. Both onAttach overloads build the wrapper first, then fetch the component on the
 * first attach only. getContext returns the wrapper once one exists, and onGetLayoutInflater
 * clones each inflater onto a fresh wrapper, so the fragment's views see the same kind of context.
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

public abstract class InjectedFragmentBase4<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;

   public boolean contextReady;
   /**
    * volatile pairs with componentLock so that a manager built on one thread is fully visible to
    * the unlocked read on another.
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
      // Detects a second attach to a different activity through the activity found behind the
      // existing wrapper; checkState then fails.
      if (!isNull && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments" +
              " should not be retained.");
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         Object fragmentComponentB = generatedComponent();
         // The concrete subclass must be FilterPageFragment, or this cast throws
         // ClassCastException.
         FilterPageFragment filterPageFragment = (FilterPageFragment) this;
         fragmentComponentB.getClass();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // ensureContextWrapper runs after super.G, so it sees whatever super.getContext() returns by then.
      super.onAttach(context);
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         Object fragmentComponentB = generatedComponent();
         FilterPageFragment filterPageFragment = (FilterPageFragment) this;
         fragmentComponentB.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater again, so views it inflates resolve this fragment's wrapper
      // context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Before any wrapper exists, a null inherited context yields null; a non-null one triggers
      // building the wrapper here.
      if (super.getContext() == null && !this.contextReady) {
         int i = 6 & 0;
         return null;
      } else {
         ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
