package app.resources2;

import android.app.Application;

import org.lanriza.pdf.scanner.document.scan.App;

public abstract class ScannerApplication
extends Application
implements dh.b_2 {
    public boolean injected = false;
    /**
     * Built during field initialization, so it exists before onCreate runs.
     */
    public final bh.f_2 lazyComponent = new bh.f_2(new ch.a_2(this));

    @Override
    public final Object b() {
        return this.lazyComponent.b();
    }

    @Override
    public void onCreate() {
        // Runs once per instance, before super.onCreate. The cast throws unless the runtime class
        // is App or a subclass of it.
        if (!this.injected) {
            this.injected = true;
            AppInjector appInjector = (AppInjector)this.lazyComponent.b();
            App app = (App)this;
            appInjector.getClass();
        }
        super.onCreate();
    }
}
