/*
 * Wires a docs fragment into Hilt. On attach it wraps the host context and injects the fragment
 * once, through a FragmentComponentManager that is built lazily. getContext returns the wrapped
 * context, and the layout inflater is cloned with a wrapper, so callers and inflated views can
 * reach this fragment's component. contextDisabled is read once, when the wrapper is made, and it
 * decides whether getContext still answers after the base context is gone.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import components.ComponentOwner;

public abstract class InjectableDocsFragment<VB extends CommonDocsFragment.DocsViewBinding>
        extends CommonDocsFragment<VB>
        implements ComponentOwner {

    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextDisabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A first attach passes because componentContext is still null; a later attach must come
        // from the activity the wrapper was built on, or checkState throws.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This runs the same two steps as the Activity overload; the null check and the injected
        // flag turn a repeat call from either overload into a no-op.
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile read skips the lock once the manager is set, and the second check stops
            // two racing threads from each building one.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            // Copy the dependencies from the generated component into this fragment.
            ((PasswordDocsFragment_GeneratedInjector) this.generatedComponent())
                    .injectPasswordDocsFragment((PasswordDocsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, contextDisabled is still false, so a missing base context gives
        // null; once it is true, the stored wrapper is returned instead.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
