package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.InterstitialAdManager;
import app.filter.ComponentMarkerA;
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
 * SignatureDocsFragment, or the cast in injectOnce throws ClassCastException.
 */
public abstract class InjectableFinalDocsFragment<VB extends CommonDocsFragment.DocsViewBinding>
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
    public final void F(Activity activity) {
        E = true;

        // Runs before initializeComponentContext, so the first attach always passes. Reattaching
        // to a different activity than the wrapped context's fails the check.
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
        // Views inflated here see a context that wraps this fragment rather than the plain
        // inflater context.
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
            // Computed once, from the same base context used for the wrapper.
            contextDisabled = GooglePlayUtils.isContextDisabled(super.s());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Both attach paths call this method. Setting the flag first makes the second call a
            // no-op.
            injected = true;
            // Copy the dependencies from the generated component into this fragment.
            final ComponentMarkerA manager =
                    (ComponentMarkerA) this.generatedComponent();

            final CommonDocsFragment frag = (SignatureDocsFragment) this;

            AppGraph graph = ((ExtendedComponent)manager).graph;

            // Every provider result is cast to the target field's type, and a mismatch throws
            // ClassCastException.
            frag.fileManager = (FolderScanner) graph.sessionStore.get();

            frag.sorter = (FileSorter) graph.imageLoader.get();

            frag.interstitial = (InterstitialAdManager) graph.themeSettings.get();

            frag.billingProvider = (BillingManager) graph.fileSystem.get();
        }
    }

    @Override
    public final Context s() {
        // Returns null only if the base context is null and contextDisabled is false. In every
        // other case the wrapper is returned, created first if absent.
        if (super.s() == null && !contextDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
