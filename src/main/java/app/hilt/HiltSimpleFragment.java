package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.filter.BaseBindingFragment;

import app.proto.je_2;

import app.codec.m0_2;

public abstract class HiltSimpleFragment<B extends a4.a_2> extends BaseBindingFragment<B>
  implements dh.b_2 {

    public final Object componentLock = new Object();
    public bh.h_2 componentContext;
    public boolean fromHiltContext;
    public boolean injected = false;
    public volatile bh.f_2 componentManager;

    /**
     * The wrapper is made once; fromHiltContext is fixed from the base context at that point.
     */
    public final void ensureHiltContext() {
        if (this.componentContext == null) {
            Context base = super.s();
            this.componentContext = new bh.h_2(base, this);
            this.fromHiltContext = m0_2.a(super.s());
        }
    }

    @Override
    public final void F(Activity activity) {
        E = true;
        // Only the first attach or a reattach to the same activity passes.
        je_2.a((this.componentContext == null) || (bh.f_2.c(this.componentContext) == activity)
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();

        // This block also appears in G; both set the flag first, so whichever runs first does the
        // work.
        if (!this.injected) {
            this.injected = true;
            // Calling b() and casting here forces the component to be built.
            IntentTask component = (IntentTask) this.b();
            // Nothing is injected into ToolsFragment; the component only has to exist.
            ToolsFragment fragment = (ToolsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureHiltContext();

        if (!this.injected) {
            this.injected = true;
            IntentTask component = (IntentTask) this.b();
            // Nothing is injected into ToolsFragment; the component only has to exist.
            ToolsFragment fragment = (ToolsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        return inflater.cloneInContext(new bh.h_2(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked creation; the volatile read skips the lock once the manager exists.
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
        // Null only when there is no base context and the wrapper was not from a Hilt context.
        if (super.s() == null && !fromHiltContext) {
            return null;
        } else {
            ensureHiltContext();
            return this.componentContext;
        }
    }
}
