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

abstract public class HiltBindingDialogFragment<VB extends a4.a_2> extends BaseFileBrowserFragment<VB> implements dh.b_2
{
    public volatile bh.f_2 componentManager;
    public final Object componentLock = new Object();
    public bh.h_2 componentContext;
    public boolean fromHiltContext;
    public boolean injected = false;

    /**
     * Created once per instance; later calls keep this wrapper and this fromHiltContext value.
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
     * The flag is set first, so injection runs at most once even if a cast fails; this must be a
     * MainFragment.
     */
    public final void injectIfNeeded()
    {
        if (!this.injected)
        {
            this.injected = true;
            MainFragmentInjector component = (MainFragmentInjector) this.b();

            ExtendedComponent graph = (ExtendedComponent) component;
            AppGraph data = graph.graph;

            ((MainFragment) this).fileManager = (FolderScanner) data.sessionStore.get();
        }
    }

    @Override
    public final void F(Activity activity)
    {
        E = true;
        // Allows only the first attach or a reattach to the same activity.
        je_2.a
          (
            this.componentContext == null || bh.f_2.c(this.componentContext) == activity
            , "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
          );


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
        // Each inflater is cloned over a new wrapper, so views inflated here get this fragment's
        // context.
        return inflater.cloneInContext(new bh.h_2(inflater, this));
    }

    @Override
    public final Object b()
    {
        // Double-checked creation; volatile ensures the unlocked read sees a fully built manager.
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
        // Returns null only when there is no base context and the wrapper was not from a Hilt
        // context.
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
