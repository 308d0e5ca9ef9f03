package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.resources2.ExtendedComponent;
import app.proto.je_2;

/**
 * One base serves four dialog fragments, and the variant picks which subclass each switch casts
 * this to. Variant 0 must be a ConfirmDialogFragment, 1 a ProgressDialogFragment2, 2 a
 * RateDialogFragment, and any other value a WarningDialogFragment. A mismatch throws
 * ClassCastException on attach.
 */
public abstract class HiltFragmentBase extends androidx.fragment.app.r_2 implements dh.b_2 {
    public bh.h_2 componentContext;
    public boolean usesFallbackContext;
    public volatile bh.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    /**
     * This is fixed at construction, and every override below switches on it.
     */
    public final int variant;

    public HiltFragmentBase(int variant) {
        this.variant = variant;
        // All branches are alike: each instance gets its own lock, and injection starts out
        // pending.
        switch (variant) {
            case 1:
                this.componentLock = new Object();
                this.injected = false;
                return;
            case 2:
                this.componentLock = new Object();
                this.injected = false;
                return;
            case 3:
                this.componentLock = new Object();
                this.injected = false;
                return;
            default:
                this.componentLock = new Object();
                this.injected = false;
                return;
        }
    }

    @Override
    public final void F(Activity activity) {
        switch (this.variant) {
            case 0:
                this.E = true;
                bh.h_2 componentContextWrapper = this.componentContext;
                // The condition holds before any wrapper exists, or when bh.f_2.c of the existing
                // wrapper is this same activity. The message states that these fragments must not
                // be retained.
                je_2.a(componentContextWrapper == null || bh.f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContext();
                // The flag keeps injection to a single run, although both F and G reach this code
                // and attach can repeat.
                if (!this.injected) {
                    this.injected = true;
                    ComponentHost componentHost = (ComponentHost) b();
                    ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this;
                    // Variants 0, 1 and default inject no fields. getClass() only dereferences the
                    // component, so a null from b() throws NullPointerException.
                    componentHost.getClass();
                    return;
                }
                return;
            case 1:
                this.E = true;
                bh.h_2 componentContextWrapper2 = this.componentContext;
                je_2.a(componentContextWrapper2 == null || bh.f_2.c(componentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContextOne();
                if (!this.injected) {
                    this.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) b();
                    ProgressDialogFragment2 progressDialogFragment2 = (ProgressDialogFragment2) this;
                    activityComponent.getClass();
                    return;
                }
                return;
            case 2:
                this.E = true;
                bh.h_2 componentContextWrapper3 = this.componentContext;
                je_2.a(componentContextWrapper3 == null || bh.f_2.c(componentContextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContextTwo();
                if (!this.injected) {
                    this.injected = true;
                    // Only variant 2 injects anything. Its component must also be an
                    // ExtendedComponent, whose parent supplies the rating delegate.
                    SingletonComponent singletonComponent = (SingletonComponent) b();
                    ((RateDialogFragment) this).delegate = ((ExtendedComponent) singletonComponent).parent.ratingDelegate();
                    return;
                }
                return;
            default:
                this.E = true;
                bh.h_2 componentContextWrapper4 = this.componentContext;
                je_2.a(componentContextWrapper4 == null || bh.f_2.c(componentContextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContextThree();
                if (!this.injected) {
                    this.injected = true;
                    ContextComponent contextComponent = (ContextComponent) b();
                    WarningDialogFragment warningDialogFragment = (WarningDialogFragment) this;
                    contextComponent.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final void G(Context context) {
        switch (this.variant) {
            case 0:
                super.G(context);
                ensureHiltContext();
                if (!this.injected) {
                    this.injected = true;
                    ComponentHost componentHost = (ComponentHost) b();
                    ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this;
                    componentHost.getClass();
                    return;
                }
                return;
            case 1:
                super.G(context);
                ensureHiltContextOne();
                if (!this.injected) {
                    this.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) b();
                    ProgressDialogFragment2 progressDialogFragment2 = (ProgressDialogFragment2) this;
                    activityComponent.getClass();
                    return;
                }
                return;
            case 2:
                super.G(context);
                ensureHiltContextTwo();
                if (!this.injected) {
                    this.injected = true;
                    SingletonComponent singletonComponent = (SingletonComponent) b();
                    ((RateDialogFragment) this).delegate = ((ExtendedComponent) singletonComponent).parent.ratingDelegate();
                    return;
                }
                return;
            default:
                super.G(context);
                ensureHiltContextThree();
                if (!this.injected) {
                    this.injected = true;
                    ContextComponent contextComponent = (ContextComponent) b();
                    WarningDialogFragment warningDialogFragment = (WarningDialogFragment) this;
                    contextComponent.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterM = super.M(bundle);
                return layoutInflaterM.cloneInContext(new bh.h_2(layoutInflaterM, this));
            case 1:
                LayoutInflater layoutInflaterM2 = super.M(bundle);
                return layoutInflaterM2.cloneInContext(new bh.h_2(layoutInflaterM2, this));
            case 2:
                LayoutInflater layoutInflaterM3 = super.M(bundle);
                return layoutInflaterM3.cloneInContext(new bh.h_2(layoutInflaterM3, this));
            default:
                LayoutInflater layoutInflaterM4 = super.M(bundle);
                return layoutInflaterM4.cloneInContext(new bh.h_2(layoutInflaterM4, this));
        }
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new bh.f_2(this);
                        }
                    }
                }
                return this.componentManager.b();
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new bh.f_2(this);
                        }
                    }
                }
                return this.componentManager.b();
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new bh.f_2(this);
                        }
                    }
                }
                return this.componentManager.b();
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new bh.f_2(this);
                        }
                    }
                }
                return this.componentManager.b();
        }
    }

    /**
     * The wrapper around super.s() is built only on the first call. usesFallbackContext is taken
     * from that same super.s() and is never refreshed.
     */
    public void ensureHiltContext() {
        if (this.componentContext == null) {
            this.componentContext = new bh.h_2(super.s(), this);
            this.usesFallbackContext = d9.m0_2.a(super.s());
        }
    }

    /**
     * Same steps as ensureHiltContext; variant 1 calls this copy.
     */
    public void ensureHiltContextOne() {
        if (this.componentContext == null) {
            this.componentContext = new bh.h_2(super.s(), this);
            this.usesFallbackContext = d9.m0_2.a(super.s());
        }
    }

    public void ensureHiltContextTwo() {
        if (this.componentContext == null) {
            this.componentContext = new bh.h_2(super.s(), this);
            this.usesFallbackContext = d9.m0_2.a(super.s());
        }
    }

    public void ensureHiltContextThree() {
        if (this.componentContext == null) {
            this.componentContext = new bh.h_2(super.s(), this);
            this.usesFallbackContext = d9.m0_2.a(super.s());
        }
    }

    @Override
    public final Context s() {
        switch (this.variant) {
            case 0:
                if (super.s() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContext();
                return this.componentContext;
            case 1:
                if (super.s() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContextOne();
                return this.componentContext;
            case 2:
                if (super.s() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContextTwo();
                return this.componentContext;
            default:
                if (super.s() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContextThree();
                return this.componentContext;
        }
    }
}
