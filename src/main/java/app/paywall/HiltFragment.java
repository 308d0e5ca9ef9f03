/*
 * Links a billing fragment to a lazily built component and fills its billingProvider from that
 * component's graph. F and G each run initContext, which wraps the base context once, then
 * injectIfNeeded, which calls component() and assigns the billing manager a single time. s() and M
 * hand out the wrapper, and injection casts this to PaywallBaseFragment, so only such subclasses
 * work.
 */
package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.codec.GooglePlayUtils;
import app.proto.Preconditions;
import app.resources2.ExtendedComponent;

import billing.BillingManager;

import binding.ViewBinding;

import components.ComponentOwner;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

public abstract class HiltFragment<VB extends ViewBinding> extends BillingFragment<VB>
        implements ComponentOwner {

    // ------------------------------------------------------------------------
    // Hilt-equivalent state
    // ------------------------------------------------------------------------
    public ComponentContextWrapper componentContext;
    public boolean hasParentContext;
    /**
     * volatile so a reader outside the lock never sees a partly built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        E = true;
        // Passes on first attach, before any wrapper exists, or when the wrapper already belongs
        // to this same activity.
        Preconditions.checkState(
                componentContext == null || ComponentManager.activityOf(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void G(Context context) {
        super.G(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // ------------------------------------------------------------------------
    // ComponentOwner
    // ------------------------------------------------------------------------
    @Override
    public final Object component() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    // ------------------------------------------------------------------------
    // internals
    // ------------------------------------------------------------------------
    public final void initContext() {
        if (componentContext == null) {
            // Calls super.s(), not s(): the override calls initContext and would recurse while the
            // wrapper is still null.
            componentContext = new ComponentContextWrapper(super.s(), this);
            hasParentContext = GooglePlayUtils.check(super.s());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            BaseFragmentEntryPoint component = (BaseFragmentEntryPoint) component();
            PaywallBaseFragment injectableThis = (PaywallBaseFragment) this;
            injectableThis.billingProvider =
                    (BillingManager) ((ExtendedComponent) component).graph.billingManagerProvider.get();
        }
    }

    @Override
    public Context s() {
        // Null only if the base context is null and no true check was recorded; otherwise the
        // wrapper is built if missing and returned.
        if (super.s() == null && !hasParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
