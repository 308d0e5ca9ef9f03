/*
 * Runs an attach, wrap and inject sequence for a view-binding billing fragment, with every
 * override final and injection filling two fields of PaywallFragment. F and G build the wrapper
 * once through initContext, then injectIfNeeded takes the graph from component(), lazily created
 * under componentLock, and reads billingManagerProvider and fireConfigProvider from it. s() and M
 * expose the wrapper to lookups and inflated views.
 */
package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.codec.GooglePlayUtils;
import app.proto.Preconditions;
import app.resources2.AppGraph;
import app.resources2.ExtendedComponent;

import billing.BillingManager;

import binding.ViewBinding;

import components.ComponentOwner;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import remoteconfig.FireConfig;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BillingFragment<VB> implements ComponentOwner {

    public ComponentContextWrapper componentContext;
    public boolean hasParentContext;
    /**
     * volatile is what lets the lock-free first read in component() see a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void F(Activity activity) {
        E = true;
        // Passes on first attach or when the wrapper's activity matches the one given; attaching
        // to a different activity trips it.
        Preconditions.checkState(
                componentContext == null || ComponentManager.activityOf(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater inflater = super.M(bundle);
        // cloneInContext gives an inflater bound to the wrapper, so inflated views reach the
        // component through their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object component() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Double-checked locking keeps the component creation thread-safe without
                    // incurring synchronization overhead on subsequent calls.
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    public final void initContext() {
        if (componentContext == null) {
            // super.s() here, since s() calls initContext and would loop.
            componentContext = new ComponentContextWrapper(super.s(), this);
            hasParentContext = GooglePlayUtils.check(super.s());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            GeneratedEntryPoint component = (GeneratedEntryPoint) component();
            PaywallFragment paywallFragment = (PaywallFragment) this;
            // Both fields are read from this one graph; a subclass that is not a PaywallFragment
            // fails the cast above.
            AppGraph graph = ((ExtendedComponent) component).graph;
            paywallFragment.billingProvider = (BillingManager) graph.billingManagerProvider.get();
            paywallFragment.fireConfig = (FireConfig) graph.fireConfigProvider.get();
        }
    }

    @Override
    public final Context s() {
        if (super.s() == null && !hasParentContext) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
