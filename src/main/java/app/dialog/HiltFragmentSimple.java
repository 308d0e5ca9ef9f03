package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import billing.BillingManager;
import files.FileSorter;
import app.main.FreeSharePrefs;
import app.resources2.AppGraph;
import app.resources2.ExtendedComponent;
import app.proto.je_2;

/**
 * injectOnce casts this to ShareExportSheet, so that is the only subclass this base can serve.
 */
public abstract class HiltFragmentSimple extends v9.e_2 implements dh.b_2 {
    public bh.h_2 componentContext;
    public boolean usesFallbackContext;
    public volatile bh.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void F(Activity activity) {
        this.E = true;
        bh.h_2 componentContextWrapper = this.componentContext;
        je_2.a(componentContextWrapper == null || bh.f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater layoutInflaterM = super.M(bundle);
        return layoutInflaterM.cloneInContext(new bh.h_2(layoutInflaterM, this));
    }

    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new bh.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void ensureHiltContext() {
        if (this.componentContext == null) {
            this.componentContext = new bh.h_2(super.s(), this);
            this.usesFallbackContext = d9.m0_2.a(super.s());
        }
    }

    /**
     * Runs at most once per instance, whether reached from F or from G. b() must return an object
     * that is both a SignAdapterCallback and an ExtendedComponent.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ExtendedComponent extendedComponent = (ExtendedComponent) ((SignAdapterCallback) b());
            ShareExportSheet shareExportSheet = (ShareExportSheet) this;
            shareExportSheet.seekListener = extendedComponent.parent.seekListener();
            // Each provider's get() result is cast to its field type. The provider named
            // layoutEngine supplies FreeSharePrefs, fileSystem supplies BillingManager, and
            // imageLoader supplies FileSorter.
            AppGraph appGraph = extendedComponent.graph;
            shareExportSheet.prefFreeShare = (FreeSharePrefs) appGraph.layoutEngine.get();
            shareExportSheet.billingProvider = (BillingManager) appGraph.fileSystem.get();
            shareExportSheet.sorter = (FileSorter) appGraph.imageLoader.get();
        }
    }

    @Override
    public final Context s() {
        if (super.s() == null && !this.usesFallbackContext) {
            return null;
        }
        ensureHiltContext();
        return this.componentContext;
    }
}
