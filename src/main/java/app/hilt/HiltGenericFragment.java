/*
 * Hilt base for a view-binding fragment that must be a SettingsFragment at runtime. Attaching
 * through either overload wraps the host context once and then injects SettingsFragment once
 * through the generated component. getContext and onGetLayoutInflater expose the wrapped context,
 * so dependent lookups go through the fragment's component. The FragmentComponentManager is built
 * lazily on the first generatedComponent call, guarded by componentLock.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import billing.BillingManager;
import app.filter.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

abstract public class HiltGenericFragment<B extends ViewBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean fromHiltContext;
    /**
     * Volatile so the first, unlocked null check in generatedComponent is safe against partial
     * publication.
     */
    public volatile FragmentComponentManager componentManager;


    public HiltGenericFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment moved to another activity trips this check, since the wrapper would
        // still wrap the first activity.
        Preconditions.checkState(
          (this.componentContext == null) || (FragmentComponentManager.findActivity(this.componentContext) == activity)
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt-wrapped context, so they can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Checked again under the lock, so two threads racing past the outer check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when detached with the fix flag off. Otherwise the wrapper is returned, built
        // first if needed.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        } else {
            ensureHiltContext();
            return this.componentContext;
        }
    }

    public final void ensureHiltContext() {
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(base, this);
            // Computed once, alongside the wrapper; getContext relies on both staying fixed
            // afterwards.
            this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a repeated attach never runs the injector a second time.
            this.injected = true;

            SettingsFragment_GeneratedInjector component = (SettingsFragment_GeneratedInjector) this.generatedComponent();
            // Throws ClassCastException if the running instance is not a SettingsFragment.
            SettingsFragment fragment = (SettingsFragment) this;
            component.injectSettingsFragment(fragment);
        }
    }
}
