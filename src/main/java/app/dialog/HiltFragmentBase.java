/*
 * Shared Hilt plumbing for four DialogFragment subclasses, with the variant field choosing which
 * subclass each branch casts to. Attaching builds a context wrapper tied to this fragment once,
 * then runs the one-time injection step guarded by the injected flag. generatedComponent lazily
 * creates a single FragmentComponentManager under a lock, and getContext and onGetLayoutInflater
 * hand out wrapped contexts so callers and inflated views reach the fragment component. The ensure
 * call in onAttach must follow super.onAttach so the host context already exists.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager so Hilt code can ask this fragment for its component
 * through generatedComponent.
 */
public abstract class HiltFragmentBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context; null until the first ensure call, after which this
     * class never resets it and getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the cached wrapper
     * after the host context has gone null, and when false it returns null then.
     */
    public boolean usesFallbackContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager created
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentLock;
    /**
     * Makes the injection step run at most once, even when both onAttach overloads run for the
     * same attach.
     */
    public boolean injected;
    /**
     * Branch selector: 0 casts to ConfirmDialogFragment, 1 to ProgressDialogFragment2, 2 to
     * RateDialogFragment, and any other value to WarningDialogFragment, so a subclass must pass
     * its matching value.
     */
    public final int variant;

    /**
     * Every branch does the same work; each path must assign componentLock because it is final.
     */
    public HiltFragmentBase(int variant) {
        this.variant = variant;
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

    /**
     * Activity overload: rejects attaching to a different activity than the one the wrapper was
     * built for, then ensures the wrapper and injects once. Example: wrapper built under activity
     * A, fragment attached to B, so checkState throws IllegalStateException.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                ContextWrapper componentContextWrapper = this.componentContext;
                // The condition holds before any wrapper exists, or when FragmentComponentManager.c of the existing
                // wrapper is this same activity. The message states that these fragments must not
                // be retained.
                Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Runs after super.onAttach so super.getContext() is already the host context the
                // wrapper wraps.
                ensureHiltContext();
                if (!this.injected) {
                    this.injected = true;
                    // For variants 0, 1 and the default nothing is injected; getClass() only makes
                    // a missing component fail with NullPointerException, and the cast below only
                    // checks the subclass type.
                    Object componentHost = generatedComponent();
                    ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this;
                    componentHost.getClass();
                    return;
                }
                return;
            case 1:
                super.onAttach(activity);
                ContextWrapper componentContextWrapper2 = this.componentContext;
                Preconditions.checkState(componentContextWrapper2 == null || FragmentComponentManager.findActivity(componentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContextOne();
                if (!this.injected) {
                    this.injected = true;
                    Object activityComponent = generatedComponent();
                    ProgressDialogFragment2 progressDialogFragment2 = (ProgressDialogFragment2) this;
                    activityComponent.getClass();
                    return;
                }
                return;
            case 2:
                super.onAttach(activity);
                ContextWrapper componentContextWrapper3 = this.componentContext;
                Preconditions.checkState(componentContextWrapper3 == null || FragmentComponentManager.findActivity(componentContextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContextTwo();
                if (!this.injected) {
                    this.injected = true;
                    // Only variant 2 injects anything. Its component must also be able to
                    // inject a RateDialogFragment, which fills the rating delegate.
                    RateDialogFragment_GeneratedInjector singletonComponent = (RateDialogFragment_GeneratedInjector) generatedComponent();
                    singletonComponent.injectRateDialogFragment((RateDialogFragment) this);
                    return;
                }
                return;
            default:
                super.onAttach(activity);
                ContextWrapper componentContextWrapper4 = this.componentContext;
                Preconditions.checkState(componentContextWrapper4 == null || FragmentComponentManager.findActivity(componentContextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureHiltContextThree();
                if (!this.injected) {
                    this.injected = true;
                    Object contextComponent = generatedComponent();
                    WarningDialogFragment warningDialogFragment = (WarningDialogFragment) this;
                    contextComponent.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when the host has an
     * activity, so the override above usually runs first and the ensure call and injected check
     * here then do nothing; this overload itself skips the different-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                ensureHiltContext();
                if (!this.injected) {
                    this.injected = true;
                    Object componentHost = generatedComponent();
                    ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this;
                    componentHost.getClass();
                    return;
                }
                return;
            case 1:
                super.onAttach(context);
                ensureHiltContextOne();
                if (!this.injected) {
                    this.injected = true;
                    Object activityComponent = generatedComponent();
                    ProgressDialogFragment2 progressDialogFragment2 = (ProgressDialogFragment2) this;
                    activityComponent.getClass();
                    return;
                }
                return;
            case 2:
                super.onAttach(context);
                ensureHiltContextTwo();
                if (!this.injected) {
                    this.injected = true;
                    RateDialogFragment_GeneratedInjector singletonComponent = (RateDialogFragment_GeneratedInjector) generatedComponent();
                    singletonComponent.injectRateDialogFragment((RateDialogFragment) this);
                    return;
                }
                return;
            default:
                super.onAttach(context);
                ensureHiltContextThree();
                if (!this.injected) {
                    this.injected = true;
                    Object contextComponent = generatedComponent();
                    WarningDialogFragment warningDialogFragment = (WarningDialogFragment) this;
                    contextComponent.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * Clones the inflater with a wrapper tied to this fragment, so views inflated through it get a
     * context leading to the fragment component; all four branches are the same.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterM = super.onGetLayoutInflater(bundle);
                return layoutInflaterM.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterM, this));
            case 1:
                LayoutInflater layoutInflaterM2 = super.onGetLayoutInflater(bundle);
                return layoutInflaterM2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterM2, this));
            case 2:
                LayoutInflater layoutInflaterM3 = super.onGetLayoutInflater(bundle);
                return layoutInflaterM3.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterM3, this));
            default:
                LayoutInflater layoutInflaterM4 = super.onGetLayoutInflater(bundle);
                return layoutInflaterM4.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterM4, this));
        }
    }

    /**
     * Double-checked creation: the first null test skips the lock once a manager exists, and the
     * second test inside the lock stops racing threads from each creating one. Example: threads A
     * and B both see null, A creates the manager under the lock, and B then finds it non-null and
     * reuses it.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // The manager produces the component itself; this method only guarantees one
                // manager per fragment.
                return this.componentManager.generatedComponent();
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    /**
     * Builds the wrapper and the fallback flag only on the first call, from the host context at
     * that moment; later calls change nothing. The four ensure methods are identical, and each
     * variant calls its own.
     */
    public void ensureHiltContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureHiltContextOne() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureHiltContextTwo() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureHiltContextThree() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null only while the host context is null and the fallback flag is unset; otherwise
     * builds the wrapper if needed and returns it. Example: before attach both are unset, so null
     * comes back; after detach with the flag true, the cached wrapper comes back.
     */
    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0:
                if (super.getContext() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContext();
                return this.componentContext;
            case 1:
                if (super.getContext() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContextOne();
                return this.componentContext;
            case 2:
                if (super.getContext() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContextTwo();
                return this.componentContext;
            default:
                if (super.getContext() == null && !this.usesFallbackContext) {
                    return null;
                }
                ensureHiltContextThree();
                return this.componentContext;
        }
    }
}
