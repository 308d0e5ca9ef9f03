/*
 * Adds Hilt field injection to a DialogFragment. Either onAttach overload first makes sure the
 * component context wrapper exists, then injects once through the component that
 * generatedComponent builds lazily. getContext and onGetLayoutInflater hand out that wrapper
 * instead of the plain host context, so anything reached through the dialog's context or its
 * inflated views meets the same component. The wrapper and the injected flag outlive a detach,
 * which is why onAttach(Activity) refuses a second, different host.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt base of SharePageLimitDialog (what Hilt's Gradle plugin would generate): the dialog
 * gets its component from the host activity and its fields injected once it is attached.
 */
public abstract class Hilt_SharePageLimitDialog extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and never replaced, so every later getContext returns this same
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is made; when true, getContext keeps returning the wrapper after
     * the host context is gone.
     */
    private boolean usesFallbackContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A dialog attached again to another activity would keep a wrapper around the old one, so
        // checkState throws instead.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // When the host is an activity, super.onAttach(context) calls onAttach(Activity), which
        // injects first; the inject below is then skipped by the flag.
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater's, so they can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesFallbackContext) {
            return null;
        }
        ensureHiltContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureHiltContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the injector runs, so whichever onAttach path comes second does nothing.
            injected = true;
            ((SharePageLimitDialog_GeneratedInjector) generatedComponent()).injectSharePageLimitDialog((SharePageLimitDialog) this);
        }
    }
}
