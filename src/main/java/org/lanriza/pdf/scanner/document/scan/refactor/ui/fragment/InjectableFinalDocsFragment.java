/*
 * Gives docs fragments that end up as SignatureDocsFragment their Hilt wiring. The first attach
 * stores a context wrapper and the FragmentGetContextFix setting, and then injects fields once
 * from the component of a lazily built FragmentComponentManager. The hooks are final. As a result,
 * getContext, layout inflation and injection always go through the same wrapper and the same
 * manager.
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

public abstract class InjectableFinalDocsFragment<VB extends CommonDocsFragment.DocsViewBinding>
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

        // componentContext is null only before the first attach; afterwards, attaching to any
        // activity other than the one in the wrapper fails checkState.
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

        initializeComponentContext();
        // A second call, from either onAttach overload, leaves the wrapper and the injected fields
        // alone.
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get a context wrapping this fragment, not the bare host
        // inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps a racing thread from replacing a manager
        // that another thread has just set.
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
            // injected is flipped first, so injectSignatureDocsFragment runs at most once per
            // instance.
            injected = true;
            // Copy the dependencies from the generated component into this fragment.
            ((SignatureDocsFragment_GeneratedInjector) this.generatedComponent())
                    .injectSignatureDocsFragment((SignatureDocsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless contextDisabled was set true when the
        // wrapper was built; in that case the old wrapper comes back.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
