package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.InterstitialAdManager;
import filter.FragmentComponentF;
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
 * Base for fragments whose dependencies come from a lazily built component. The concrete class
 * must be a DocsSelectFragment, or the cast in injectOnce throws ClassCastException.
 */
public abstract class InjectableDocsFragment<VB extends CommonDocsFragment.DocsViewBinding>
        extends CommonDocsFragment<VB>
        implements ComponentOwner {

    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ComponentManager componentManager;
    public ComponentContextWrapper componentContext;
    public boolean contextDisabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public void F(Activity activity) {
        E = true;

        // Runs before initializeComponentContext, so the first attach always passes. A later
        // attach whose wrapped context belongs to a different activity fails the check.
        Preconditions.checkState(componentContext == null
                        || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void G(Context context) {
        super.G(context);

        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment, not the
        // bare inflater's context.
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
            // Computed only once, from the same base context the wrapper was built on.
            contextDisabled = GooglePlayUtils.isContextDisabled(super.s());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Set before injecting because both attach paths call this method, so the second call
            // leaves the fields as they are.
            injected = true;
            // Copy the dependencies from the generated component into this fragment.
            final FragmentComponentF manager =
                    (FragmentComponentF) this.generatedComponent();

            final CommonDocsFragment frag = (DocsSelectFragment) this;

            AppGraph graph = ((ExtendedComponent)manager).graph;

            // Each provider result is cast to the field's type, and a provider returning another
            // type throws ClassCastException here.
            frag.fileManager = (FolderScanner) graph.sessionStore.get();

            frag.sorter = (FileSorter) graph.imageLoader.get();

            frag.interstitial = (InterstitialAdManager) graph.themeSettings.get();

            frag.billingProvider = (BillingManager) graph.fileSystem.get();
        }
    }

    @Override
    public Context s() {
        // Null only when there is no base context and contextDisabled is false. Otherwise the
        // wrapper is created if needed and returned.
        if (super.s() == null && !contextDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
