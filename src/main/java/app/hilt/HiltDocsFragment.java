package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import billing.BillingManager;
import files.FileSorter;
import files.FolderScanner;
import app.resources2.AppGraph;
import app.resources2.ExtendedComponent;
import app.ads.InterstitialAdManager;

import app.proto.je_2;

import app.codec.m0_2;

import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment;
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment;

public abstract class HiltDocsFragment extends PasswordDocsFragment {

    public bh.h_2 componentContext5;
    public boolean fromHiltContext;
    public boolean injected5 = false;

    /**
     * Built once; the Hilt flag reflects the base context seen on the first call.
     */
    public final void ensureContext() {
        if (this.componentContext5 == null) {
            Context base = super.s();
            this.componentContext5 = new bh.h_2(base, this);
            this.fromHiltContext = m0_2.a(super.s());
        }
    }

    /**
     * Sets four fields once; the flag goes first, so a failed lookup is not repeated. This must be
     * a MainFileListFragment.
     */
    @Override
    public final void injectOnce() {
        if (!this.injected5) {
            this.injected5 = true;

            DailyKeyHelper component = (DailyKeyHelper) this.b();
            CommonDocsFragment fragment = (MainFileListFragment) this;
            AppGraph graph = ((ExtendedComponent) component).graph;
            fragment.fileManager = (FolderScanner) graph.sessionStore.get();
            fragment.sorter = (FileSorter) graph.imageLoader.get();
            fragment.interstitial = (InterstitialAdManager) graph.themeSettings.get();
            fragment.billingProvider = (BillingManager) graph.fileSystem.get();
        }
    }


    @Override
    public final void F(Activity activity) {
        // The superclass attach runs before the context check and injection.
        super.F(activity);
        je_2.a(
          (this.componentContext5 == null) || (bh.f_2.c(this.componentContext5) == activity)
          , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        injectOnce();
    }

    /**
     * Not final, unlike F, M and s; an override that skips super.G also skips injection.
     */
    @Override
    public void G(Context context) {
        super.G(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        return inflater.cloneInContext(new bh.h_2(inflater, this));
    }

    @Override
    public final Context s() {
        // Null only when there is no base context and the wrapper was not from a Hilt context.
        if (super.s() == null && !fromHiltContext) {
            return null;
        } else {
            ensureContext();
            return this.componentContext5;
        }
    }
}
