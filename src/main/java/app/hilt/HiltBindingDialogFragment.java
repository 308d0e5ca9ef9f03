/*
 * Hilt base for a view-binding file-browser fragment whose concrete class must be MainFragment.
 * Each onAttach overload first builds, once, a Hilt context wrapper around the host context, then
 * injects MainFragment through the generated component, also once. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, so what the fragment inflates or looks up
 * can reach its component. The component manager is created lazily under componentLock.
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

abstract public class HiltBindingDialogFragment<VB extends ViewBinding> extends BaseFileBrowserFragment<VB> implements GeneratedComponentManager<Object>
{
    /**
     * Volatile, so the unlocked first check in generatedComponent sees either null or a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone instead of
     * returning null.
     */
    public boolean fromHiltContext;
    public boolean injected = false;

    public final void ensureHiltContext()
    {
        if (this.componentContext == null)
        {
            Context base = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(base, this);
            this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded()
    {
        if (!this.injected)
        {
            // The flag is set before injecting, so a later onAttach call from either overload
            // skips injection.
            this.injected = true;
            // The cast throws ClassCastException unless this instance is a MainFragment.
            MainFragment_GeneratedInjector component = (MainFragment_GeneratedInjector) this.generatedComponent();

            component.injectMainFragment((MainFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Attaching to a different activity is rejected, because the wrapper built on the first
        // attach would still refer to the old one.
        Preconditions.checkState
          (
            this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity
            , "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
          );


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
        // Views inflated through the returned inflater get a Hilt-wrapped context instead of the
        // host's.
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
        // Returns null only when detached with the fix flag off. Otherwise it returns the wrapper,
        // creating it here if no attach has built it yet.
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
