/*
 * Shows a document-selection screen whose content is a WatermarkDocsFragment, and connects the
 * activity to Hilt. Unlike the inline injection lambda used elsewhere, the constructor registers a
 * WatermarkResultListener as the context-available callback. The component comes from a lazily
 * built ActivityComponentManager. onCreate runs the parent's creation, prepares the saved-state
 * holder, and logs a screen event. onDestroy clears that holder.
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

import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.WatermarkDocsFragment;

import callbacks.WatermarkResultListener;
import app.ui.callbacks.DocSelectActivity;

public final class WatermarkDocSelectActivity extends DocSelectActivity implements ComponentOwner {
    public SavedStateHandleHolder contextHelper;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    public WatermarkDocSelectActivity(){
        super();
        // The callback is a WatermarkResultListener built with this activity and the value 2, not
        // an inline lambda.
        addOnContextAvailableListener(new WatermarkResultListener(this,2));

    }

    @Override
    public final Fragment createContentFragment() {
        return new WatermarkDocsFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the parent's factory and delegates to it for any view
        // model Hilt does not provide.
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
                    // Only one thread at a time passes the inner check, so at most one manager is
                    // ever assigned.
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeInjection(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is fetched only when the application is a ComponentOwner, after
        // super.onCreate has run.
        if (getApplication() instanceof ComponentOwner) {
            contextHelper = getComponentManager().getSavedStateHandleHolder();
            if (contextHelper.isInvalid()) {
                contextHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initializeInjection(savedInstanceState);
        AnalyticsLoggerKtKt.logEvent(null,"show_watermark_selectfiles");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // contextHelper is still null if initializeInjection skipped fetching it.
        if (contextHelper != null) {
            contextHelper.clear();
        }

    }
}
