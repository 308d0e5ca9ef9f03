package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import files.FolderScanner;
import app.resources2.AppGraph;
import app.resources2.ExtendedComponent;

import app.proto.je_2;

import app.codec.m0_2;

abstract public class HiltBindingFragment<VB extends a4.a_2> extends BaseFileBrowserFragment<VB> implements dh.b_2
{
    public volatile bh.f_2 componentManager;
    public final Object componentLock = new Object();
    public bh.h_2 componentContext;
    public boolean fromHiltContext;
    public boolean injected = false;

    /**
     * Builds the wrapper once; fromHiltContext is taken from the base context at that moment and
     * never updated.
     */
    public final void ensureHiltContext()
    {
        if (this.componentContext == null)
        {
            Context base = super.s();
            this.componentContext = new bh.h_2(base, this);
            this.fromHiltContext = m0_2.a(super.s());
        }
    }

    /**
     * The flag is set before the casts, so injection is attempted at most once even if a cast
     * throws. This only works when this is a DocsTabFragment.
     */
    public final void injectIfNeeded()
    {
        if (!this.injected)
        {
            this.injected = true;
            GeneratedComponentHolder component = (GeneratedComponentHolder) this.b();

            ExtendedComponent graph = (ExtendedComponent) component;
            AppGraph data = graph.graph;

            ((DocsTabFragment) this).fileManager = (FolderScanner) data.sessionStore.get();
        }
    }

    @Override
    public final void F(Activity activity)
    {
        E = true;
        // Passes on the first attach or on a reattach to the same activity; any other activity
        // fails the check.
        je_2.a
          (this.componentContext == null || bh.f_2.c(componentContext) == activity
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context)
    {
        super.G(context);
        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.M(savedInstanceState);
        return inflater.cloneInContext(new bh.h_2(inflater, this));
    }

    @Override
    public final Object b()
    {
        // The volatile field makes the unlocked first check safe to read; the second check under
        // the lock stops two managers being created.
        if (this.componentManager == null)
        {
            Object lock = this.componentLock;
            synchronized (lock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new bh.f_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    @Override
    public final Context s()
    {
        // Null only while there is no base context and the wrapper did not come from a Hilt
        // context; otherwise the wrapper is built on demand.
        if (super.s() == null && !fromHiltContext)
        {
            return null;
        } else
        {
            ensureHiltContext();
            return this.componentContext;
        }
    }

}
