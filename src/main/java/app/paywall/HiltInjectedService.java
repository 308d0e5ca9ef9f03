/*
 * Adds a separate context wrapper and one-time billing injection over PaywallBaseFragment, for
 * InjectedPaywallService subclasses. F and G call the superclass first, then initContext2 and
 * injectIfNeeded, and s() and M pass the wrapper on to lookups and inflated views. The component
 * is cast to ComponentEntryPoint before its graph is read.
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

import managers.ComponentContextWrapper;
import managers.ComponentManager;

public abstract class HiltInjectedService extends PaywallBaseFragment {

    public ComponentContextWrapper componentContext2;
    public boolean hasParentContext2;
    public boolean injected2 = false;

    @Override
    public final void F(Activity activity) {
        super.F(activity);
        // First attach passes; a later attach must come from the activity the wrapper already
        // belongs to.
        Preconditions.checkState(
                componentContext2 == null || ComponentManager.activityOf(componentContext2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext2();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext2();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle bundle2) {
        LayoutInflater inflater = super.M(bundle2);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void initContext2() {
        if (componentContext2 == null) {
            // Reads super.s(), because the s() override calls initContext2 and would loop.
            componentContext2 = new ComponentContextWrapper(super.s(), this);
            hasParentContext2 = GooglePlayUtils.check(super.s());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected2) {
            injected2 = true;
            ComponentEntryPoint component = (ComponentEntryPoint) component();
            // Any subclass that is not an InjectedPaywallService fails this cast.
            InjectedPaywallService this2 = (InjectedPaywallService) this;
            this2.billingProvider =
                    (BillingManager) ((ExtendedComponent) component).graph.billingManagerProvider.get();
        }
    }

    @Override
    public final Context s() {
        // Null only while the base context is null and the recorded check is false.
        if (super.s() == null && !hasParentContext2) {
            return null;
        }
        initContext2();
        return componentContext2;
    }
}
