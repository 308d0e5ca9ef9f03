/*
 * Base Application that owns the app's Hilt singleton component and injects the App subclass into
 * it once. The ApplicationComponentManager builds the component through the supplied lambda when
 * it is first requested. The same instance is then returned by both generatedComponent() and
 * onCreate. onCreate injects before calling the platform's onCreate, so injected fields are set by
 * the time that call returns.
 */
package app.resources2;

import android.app.Application;

import components.ComponentOwner;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import org.lanriza.pdf.scanner.document.scan.App;
import org.lanriza.pdf.scanner.document.scan.App_GeneratedInjector;
import org.lanriza.pdf.scanner.document.scan.DaggerApp_HiltComponents_SingletonC;

public abstract class ScannerApplication
extends Application
implements ComponentOwner {
    /**
     * Guards injection so it runs at most once per application instance, even if onCreate is
     * entered again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager lazyComponent = new ApplicationComponentManager(() -> DaggerApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final Object generatedComponent() {
        return this.lazyComponent.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            App_GeneratedInjector appInjector = (App_GeneratedInjector)this.lazyComponent.generatedComponent();
            // The cast requires the running application to be the App subclass; any other subclass
            // would throw ClassCastException here.
            App app = (App)this;
            appInjector.injectApp(app);
        }
        super.onCreate();
    }
}
