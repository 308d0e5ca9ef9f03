package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import billing.BillingManager;
import app.resources2.ExtendedComponent;
import app.filter.BaseBindingFragment;

import app.proto.je_2;

import app.codec.m0_2;

abstract public class HiltGenericFragment<B extends a4.a_2> extends BaseBindingFragment<B> implements dh.b_2 {

    public final Object componentLock = new Object();
    public bh.h_2 componentContext;
    public boolean injected = false;
    public boolean fromHiltContext;
    public volatile bh.f_2 componentManager;


    public HiltGenericFragment() {
    }

    @Override
    public final void F(Activity activity) {
        E = true;
        // Permits only the first attach or a repeat with the same activity.
        je_2.a(
          (this.componentContext == null) || (bh.f_2.c(this.componentContext) == activity)
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureHiltContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        return inflater.cloneInContext(new bh.h_2(inflater, this));
    }

    @Override
    public final Object b() {
        // The volatile field plus the locked second check yield exactly one manager across
        // threads.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new bh.f_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    @Override
    public final Context s() {
        // Null only when detached from a non-Hilt base; otherwise the wrapper is created on
        // demand.
        if (super.s() == null && !fromHiltContext) {
            return null;
        } else {
            ensureHiltContext();
            return this.componentContext;
        }
    }

    /**
     * Lazy and one-shot: fromHiltContext comes from the base context when the wrapper is first
     * built.
     */
    public final void ensureHiltContext() {
        if (this.componentContext == null) {
            Context base = super.s();
            this.componentContext = new bh.h_2(base, this);
            this.fromHiltContext = m0_2.a(super.s());
        }
    }

    /**
     * One-shot: injected is set before the casts, so a failure is not retried. This must be a
     * SettingsFragment.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;

            AbstractSingleList component = (AbstractSingleList) this.b();
            SettingsFragment fragment = (SettingsFragment) this;
            ExtendedComponent graph = (ExtendedComponent) component;
            // payWallLauncher comes from the parent component, billingProvider from the graph.
            fragment.payWallLauncher = graph.parent.providePayWallLauncher();
            fragment.billingProvider = (BillingManager) graph.graph.fileSystem.get();
        }
    }
}
