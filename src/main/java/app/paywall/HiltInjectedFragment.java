/*
 * Layers one more context wrapper and a single billing injection over PaywallBaseFragment for
 * InjectedPaywallFragment subclasses. Each attach path runs the superclass first, then
 * initContext3 and injectIfNeeded, which takes billingManagerProvider from the graph behind the
 * inherited component(). The numbered fields keep this layer's wrapper, flag and injection state
 * separate.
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

public abstract class HiltInjectedFragment extends PaywallBaseFragment {

    public ComponentContextWrapper componentContext3;
    public boolean hasParentContext3;
    public boolean injected3 = false;

    @Override
    public final void F(Activity activity) {
        super.F(activity);
        // Holds on first attach or when the wrapper maps back to this same activity.
        Preconditions.checkState(
                componentContext3 == null || ComponentManager.activityOf(componentContext3) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext3();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext3();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle bundle3) {
        LayoutInflater inflater = super.M(bundle3);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void initContext3() {
        if (componentContext3 == null) {
            // super.s() is needed here; s() below calls initContext3 and would recurse while the
            // wrapper is null.
            componentContext3 = new ComponentContextWrapper(super.s(), this);
            hasParentContext3 = GooglePlayUtils.check(super.s());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected3) {
            // Flag flips before injection, so the second attach callback skips it.
            injected3 = true;
            InjectedFragmentEntryPoint component = (InjectedFragmentEntryPoint) component();
            InjectedPaywallFragment this3 = (InjectedPaywallFragment) this;
            this3.billingProvider =
                    (BillingManager) ((ExtendedComponent) component).graph.billingManagerProvider.get();
        }
    }

    @Override
    public final Context s() {
        // Returns null only when both the base context is null and the stored check was false.
        if (super.s() == null && !hasParentContext3) {
            return null;
        }
        initContext3();
        return componentContext3;
    }

}
