/*
 * Shows a document-selection screen whose content is a DocsListFragment, and wires the activity
 * into Hilt. The constructor queues field injection for the first time the context becomes
 * available. The component comes from a lazily built ActivityComponentManager. onCreate runs the
 * parent's creation, ties the saved-state holder to the view-model creation extras, logs a screen
 * event, and routes three fragment-result keys to CompressResultListener. onDestroy clears the
 * holder fetched in onCreate.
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

import app.docs.compress.DocsListFragment;

import app.ui.callbacks.DocSelectActivity;
import app.ui.callbacks.CompressResultListener;

public final class CompressActivity extends DocSelectActivity implements ComponentOwner {
    public static final int NO_FLAGS = 0;
    public SavedStateHandleHolder contextHelper;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public CompressActivity(){
        super();
        addOnContextAvailableListener(context -> {
            // The flag stops a repeated context-available callback from injecting a second time.
            if (!injected) {
                injected = true;
                ((CompressActivity_GeneratedInjector) generatedComponent()).injectCompressActivity(this);
            }
        });
    }

    @Override
    public final Fragment createContentFragment() {
        return new DocsListFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent factory is handed to Hilt's activity factory, so Hilt-provided view models
        // come from the component and any others come from the parent factory.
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
        super.onCreate(savedInstanceState);

        // The holder is fetched only when the application is itself a ComponentOwner; otherwise
        // contextHelper stays null.
        if (getApplication() instanceof ComponentOwner) {
            contextHelper = getComponentManager().getSavedStateHandleHolder();
            if (contextHelper.isInvalid()) {
                // An invalid holder is given the default creation extras, so view models can still
                // get saved-state handles.
                contextHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        initializeInjection(savedInstanceState);
        AnalyticsLoggerKtKt.logEvent(null,"show_compress_selectfiles");

        // All three keys use the same listener class, with the int 0, 1 or 2 as its second
        // argument; passing this as the lifecycle owner drops the listeners when the activity is
        // destroyed.
        getSupportFragmentManager().setFragmentResultListener("compress_finish", this,new CompressResultListener(this,0));
        getSupportFragmentManager().setFragmentResultListener("select_file", this,new CompressResultListener(this,1));
        getSupportFragmentManager().setFragmentResultListener("set_title", this,new CompressResultListener(this,2));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // contextHelper is null when initializeInjection skipped the holder because the
        // application was not a ComponentOwner.
        if (contextHelper != null) {
            contextHelper.clear();
        }

    }
}
