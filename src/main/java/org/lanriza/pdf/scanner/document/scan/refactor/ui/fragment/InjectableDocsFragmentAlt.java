package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.InterstitialAdManager;
import app.filter.ComponentMarkerB;
import app.proto.Preconditions;
import app.resources2.AppGraph;
import app.resources2.ExtendedComponent;
import app.codec.GooglePlayUtils;
import billing.BillingManager;
import managers.ComponentContextWrapper;
import managers.ComponentManager;
import generated.ComponentOwner;
import files.FileSorter;
import files.FolderScanner;

/**
 * Base for fragments injected from a lazily built component. The concrete class must be a
 * WatermarkDocsFragment, or the cast in injectOnce throws ClassCastException.
 */
public abstract class InjectableDocsFragmentAlt<VB extends CommonDocsFragment.DocsViewBinding>
        extends CommonDocsFragment<VB>
        implements ComponentOwner {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully
     * constructed manager.
     */
    public volatile ComponentManager componentManager;
    public ComponentContextWrapper componentContext;
    public boolean contextDisabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final void F(Activity activity) {
        E = true;

        // Checked before initializeComponentContext, so the first attach passes. An attach to
        // another activity than the wrapped context's fails.
        Preconditions.checkState(componentContext == null
                        || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final void G(Context context) {
        super.G(context);

        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        // The cloned inflater carries a context wrapping this fragment, which inflated views then
        // receive.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.s(),
                    this);
            // Set once, from the same base context the wrapper wraps.
            contextDisabled = GooglePlayUtils.isContextDisabled(super.s());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Both attach paths reach this method. Setting the flag up front keeps the fields from
            // being reassigned.
            injected = true;
            // Copy the dependencies from the generated component into this fragment.
            final ComponentMarkerB manager =
                    (ComponentMarkerB) this.generatedComponent();

            final CommonDocsFragment frag = (WatermarkDocsFragment) this;

            AppGraph graph = ((ExtendedComponent)manager).graph;

            // Provider results are cast to each field's type, and a wrong type throws
            // ClassCastException.
            frag.fileManager = (FolderScanner) graph.sessionStore.get();

            frag.sorter = (FileSorter) graph.imageLoader.get();

            frag.interstitial = (InterstitialAdManager) graph.themeSettings.get();

            frag.billingProvider = (BillingManager) graph.fileSystem.get();
        }
    }

    @Override
    public final Context s() {
        // Null only while the base context is null and contextDisabled is false. Otherwise the
        // wrapper is returned, created on demand.
        if (super.s() == null && !contextDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
