/*
 * Base fragment that lazily creates a FragmentComponentManager and a context wrapper around the
 * host context, and runs a one-time injection step on first attach. Both onAttach overloads call
 * ensureComponentContext before generatedComponent, so the wrapper exists before the component is
 * requested. getContext and onGetLayoutInflater then hand that wrapper to callers and to inflated
 * views. The injected flag makes the step run once per instance even if both overloads fire.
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
import androidx.viewbinding.ViewBinding;
import components.ComponentOwner;

public abstract class HiltBaseFragmentA<B extends ViewBinding> extends BaseBindingFragment<B> implements ComponentOwner {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean hasParentContext;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach passes only when no wrapper exists yet or the wrapper's activity is the
        // one now attaching; otherwise checkState fails.
        boolean samePropertyContext = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState( samePropertyContext,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            // The flag is set before the component is fetched, so later attaches skip this block.
            injected = true;
            Object component = generatedComponent();
            // the injection target must be the concrete fragment
            ImageSelectionFragment target = (ImageSelectionFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // the injection target must be the concrete fragment
            ImageSelectionFragment target = (ImageSelectionFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper makes views inflated for this fragment see
        // the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read skip locking once the manager exists; the
        // second check inside the lock stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both even if
        // the host context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the flag is false; with the flag true it
        // returns the stored wrapper even then.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
