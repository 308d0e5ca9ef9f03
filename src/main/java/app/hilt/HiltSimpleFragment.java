/*
 * Hilt base for a view-binding fragment that must be a ToolsFragment at runtime. On attach through
 * either overload, it builds the context wrapper once and, on the first attach only, obtains the
 * generated component. getContext and onGetLayoutInflater expose the wrapped context. The
 * FragmentComponentManager is created lazily under componentLock with a second check inside the
 * lock.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.filter.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class HiltSimpleFragment<B extends ViewBinding> extends BaseBindingFragment<B>
  implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean fromHiltContext;
    public boolean injected = false;
    /**
     * Volatile so the manager assigned inside the lock is fully visible to the unsynchronized
     * check.
     */
    public volatile FragmentComponentManager componentManager;

    public final void ensureHiltContext() {
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(base, this);
            // The fix flag is read when the wrapper is built and stays fixed for getContext to
            // consult.
            this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails, because the existing wrapper still wraps
        // the first one.
        Preconditions.checkState((this.componentContext == null) || (FragmentComponentManager.findActivity(this.componentContext) == activity)
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();

        if (!this.injected) {
            // Set first, so only the first attach through either overload builds the component.
            this.injected = true;
            Object component = this.generatedComponent();
            // Nothing is injected into ToolsFragment; the component only has to exist.
            ToolsFragment fragment = (ToolsFragment) this;
            // Dereferencing the component throws NullPointerException if generatedComponent
            // returned null.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();

        if (!this.injected) {
            // The Context overload repeats the same one-time step, so it does not depend on the
            // Activity overload also being called.
            this.injected = true;
            Object component = this.generatedComponent();
            // Nothing is injected into ToolsFragment; the component only has to exist.
            ToolsFragment fragment = (ToolsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that can reach this fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fix flag off reports null; otherwise it gets the wrapper,
        // built here if needed.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        } else {
            ensureHiltContext();
            return this.componentContext;
        }
    }
}
