package org.lanriza.pdf.scanner.document.scan.ui.activities;

import app.holder.ActivityContextHelper;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.i;
import androidx.fragment.app.w_2;
import androidx.lifecycle.f1_2;

import app.proto.ViewModelFactories;
import app.proto.AnalyticsLoggerKt;

import generated.ComponentOwner;

import managers.ActivityComponentManager;

import app.docs.compress.DocsListFragment;

import app.ui.callbacks.DocSelectActivity;
import app.ui.callbacks.CompressResultListener;

/**
 * Hosts DocsListFragment for choosing files to compress, and owns its own lazily built component
 * manager.
 */
public final class CompressActivity extends DocSelectActivity implements ComponentOwner {
    public static final int NO_FLAGS = 0;
    public ActivityContextHelper contextHelper;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public CompressActivity(){
        super();
        r(new i(this, 9));
    }

    @Override
    public final w_2 createContentFragment() {
        return new DocsListFragment();
    }

    @Override
    public final f1_2 s() {
        return ViewModelFactories.getActivityFactory(this,
                super.s());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager of this activity.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked under componentManagerLock so only one manager is built. The volatile
        // field makes it visible to other threads.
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
        // This is the only super.onCreate call on this class's create path, so onCreate must go
        // through this method.
        super.onCreate(savedInstanceState);

        // If the application is not a ComponentOwner, contextHelper stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof ComponentOwner) {
            contextHelper = getComponentManager().getContextHelper();
            // Extras are filled only when the helper reports itself invalid.
            if (contextHelper.isInvalid()) {
                contextHelper.extras = f();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        initializeInjection(savedInstanceState);
        AnalyticsLoggerKt.logEvent(null,"show_compress_selectfiles");

        // Registered after super.onCreate has run. Each key gets its own CompressResultListener,
        // told apart by the index 0, 1 or 2.
        y().d0("compress_finish", this,new CompressResultListener(this,0));
        y().d0("select_file", this,new CompressResultListener(this,1));
        y().d0("set_title", this,new CompressResultListener(this,2));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (contextHelper != null) {
            // Clears extras so the helper holds none after this activity is destroyed.
            contextHelper.extras = null;
        }

    }
}
