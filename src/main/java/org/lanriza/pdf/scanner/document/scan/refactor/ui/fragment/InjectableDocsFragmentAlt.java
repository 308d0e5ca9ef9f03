/*
 * Supplies Hilt wiring for docs fragments that end up as WatermarkDocsFragment. Attaching builds a
 * context wrapper once, then injects once through the component of a lazily created
 * FragmentComponentManager. Every lifecycle hook here is final, so subclasses cannot bypass the
 * wrapper or the injection. getContext and the cloned layout inflater both hand out wrapped
 * contexts tied to this fragment.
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

public abstract class InjectableDocsFragmentAlt<VB extends CommonDocsFragment.DocsViewBinding>
        extends CommonDocsFragment<VB>
        implements ComponentOwner {

    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextDisabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A re-attach must target the activity found in the existing wrapper; on the first attach,
        // componentContext is null and the check passes.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Together, the null check and the injected flag mean a repeat call here or in the
        // Activity overload changes nothing.
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper bound to this fragment, so views inflated from it resolve to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock makes sure one manager is created even if
        // two threads arrive together.
        if (componentManager == null) {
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

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested call during injection returns
            // at once.
            injected = true;
            // Copy the dependencies from the generated component into this fragment.
            ((WatermarkDocsFragment_GeneratedInjector) this.generatedComponent())
                    .injectWatermarkDocsFragment((WatermarkDocsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Until attach, contextDisabled is false, so with no base context this returns null; when
        // the flag is true, the cached wrapper is returned even after detach.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
