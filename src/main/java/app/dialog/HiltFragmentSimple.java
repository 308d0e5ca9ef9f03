/*
 * Hilt plumbing for a bottom-sheet dialog fixed to ShareExportSheet: attaching builds a
 * fragment-bound context wrapper once and then injects the sheet once through its generated
 * injector. generatedComponent creates one FragmentComponentManager lazily under componentLock,
 * while getContext and onGetLayoutInflater hand out wrapped contexts; these methods share the
 * wrapper, fallback flag, manager and injected flag.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import billing.BillingManager;
import files.FileSorter;
import app.main.FreeSharePrefs;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentSimple extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean usesFallbackContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A wrapper already built under another activity makes checkState throw, so the fragment
        // cannot be reattached to a new activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) normally forwards to the Activity overload above, so
        // injectOnce here is then a no-op because of the injected flag.
        super.onAttach(context);
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterM = super.onGetLayoutInflater(bundle);
        return layoutInflaterM.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterM, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second null check inside the lock give a single manager even
        // when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureHiltContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance, whether reached from F or from G. The component must be
     * able to inject a ShareExportSheet.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ShareExportSheet_GeneratedInjector injector = (ShareExportSheet_GeneratedInjector) generatedComponent();
            ShareExportSheet shareExportSheet = (ShareExportSheet) this;
            injector.injectShareExportSheet(shareExportSheet);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the host context is gone and the fallback flag is unset; otherwise the
        // lazily built wrapper.
        if (super.getContext() == null && !this.usesFallbackContext) {
            return null;
        }
        ensureHiltContext();
        return this.componentContext;
    }
}
