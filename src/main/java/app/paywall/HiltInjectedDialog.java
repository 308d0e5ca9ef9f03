/*
 * Adds a second context wrapper and one-time billing injection on top of PaywallBaseFragment, for
 * InjectedPaywallDialog subclasses. F and G first run the superclass version, then initContext4
 * and injectIfNeeded, which reads billingManagerProvider from the graph behind the inherited
 * component(). Its fields carry their own suffix, so this layer's wrapper and injection flag stay
 * apart from any state the superclass keeps.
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

public abstract class HiltInjectedDialog extends PaywallBaseFragment {

    public ComponentContextWrapper componentContext4;
    public boolean hasParentContext4;
    public boolean injected4 = false;

    @Override
    public final void F(Activity activity) {
        super.F(activity);
        // Passes when no wrapper exists yet or the existing one maps to the same activity.
        Preconditions.checkState(
                componentContext4 == null || ComponentManager.activityOf(componentContext4) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext4();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext4();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle bundle4) {
        LayoutInflater inflater = super.M(bundle4);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void initContext4() {
        if (componentContext4 == null) {
            // super.s() avoids recursing through the override below, which itself calls
            // initContext4.
            componentContext4 = new ComponentContextWrapper(super.s(), this);
            hasParentContext4 = GooglePlayUtils.check(super.s());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected4) {
            injected4 = true;
            InjectedDialogEntryPoint component = (InjectedDialogEntryPoint) component();
            // Only an InjectedPaywallDialog subclass passes this cast.
            InjectedPaywallDialog dialog = (InjectedPaywallDialog) this;
            dialog.billingProvider =
                    (BillingManager) ((ExtendedComponent) component).graph.billingManagerProvider.get();
        }
    }

    @Override
    public final Context s() {
        // Null only when the base context is null and the recorded check was false.
        if (super.s() == null && !hasParentContext4) {
            return null;
        }
        initContext4();
        return componentContext4;
    }
}
