/*
 * Shows a document-selection screen whose content is a SignatureDocsFragment, and hooks the
 * activity into Hilt. A context-available listener registered in the constructor injects fields
 * once, using the component of a lazily built ActivityComponentManager. onCreate runs the parent's
 * creation, prepares the saved-state holder, and logs a screen event. onDestroy releases that
 * holder.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.proto.AnalyticsLoggerKtKt;

import components.ComponentOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.SignatureDocsFragment;

import app.ui.callbacks.DocSelectActivity;

public final class SignDocSelectActivity extends DocSelectActivity implements ComponentOwner {
    public SavedStateHandleHolder contextHelper;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public SignDocSelectActivity(){
        super();
        addOnContextAvailableListener(context -> {
            // Setting injected before the cast and call means a repeated callback does no second
            // injection.
            if (!injected) {
                injected = true;
                ((SignDocSelectActivity_GeneratedInjector) generatedComponent()).injectSignDocSelectActivity(this);
            }
        });

    }

    @Override
    public final Fragment createContentFragment() {
        return new SignatureDocsFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This wraps the parent's factory, so view models known to Hilt are built from the
        // component and all others fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager of this activity.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeInjection(Bundle savedInstanceState) {
        // The parent's onCreate has to run before the holder is fetched; the holder is only
        // fetched when the application is a ComponentOwner.
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentOwner) {
            contextHelper = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default view-model creation extras.
            if (contextHelper.isInvalid()) {
                contextHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initializeInjection(savedInstanceState);
        AnalyticsLoggerKtKt.logEvent(null,"show_signature_selectfiles");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the application was not a ComponentOwner and no
        // holder was fetched.
        if (contextHelper != null) {
            contextHelper.clear();
        }

    }
}
