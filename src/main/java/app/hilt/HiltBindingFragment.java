/*
 * Hilt base for a view-binding file-browser fragment that must be a DocsTabFragment at runtime.
 * Attaching through either overload creates the context wrapper once and then runs the
 * DocsTabFragment injector once. getContext and the inflater from onGetLayoutInflater carry that
 * wrapper, so code inside the fragment resolves dependencies through it. generatedComponent builds
 * its FragmentComponentManager on first use with double-checked locking on componentLock.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import files.FolderScanner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

abstract public class HiltBindingFragment<VB extends ViewBinding> extends BaseFileBrowserFragment<VB> implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so that publishing the manager inside the synchronized block is visible to the
     * unsynchronized null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Fixed on the first ensureHiltContext call and read by getContext to decide between null and
     * the stale wrapper.
     */
    public boolean fromHiltContext;
    public boolean injected = false;

    public final void ensureHiltContext()
    {
        if (this.componentContext == null)
        {
            Context base = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(base, this);
            // The flag is read at the same moment the wrapper is built, so the two never disagree.
            this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded()
    {
        if (!this.injected)
        {
            // Marked before the injector runs, so a second attach never injects again.
            this.injected = true;
            // Casting this to DocsTabFragment fails at runtime for any other subclass.
            DocsTabFragment_GeneratedInjector component = (DocsTabFragment_GeneratedInjector) this.generatedComponent();

            component.injectDocsTabFragment((DocsTabFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to the activity now attaching; retained
        // fragments would break this.
        Preconditions.checkState
          (this.componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's factories but swaps in a context that can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent()
    {
        if (this.componentManager == null)
        {
            Object lock = this.componentLock;
            synchronized (lock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // With the fix flag off, a detached fragment reports no context; otherwise the existing or
        // newly built wrapper is returned.
        if (super.getContext() == null && !fromHiltContext)
        {
            return null;
        } else
        {
            ensureHiltContext();
            return this.componentContext;
        }
    }

}
