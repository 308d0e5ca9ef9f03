/*
 * A Dagger module that exposes the application instance under its concrete ScannerApplication
 * type.
 */
package app.resources2;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

/**
 * Lets the application's bindings take the ScannerApplication itself (FolderScanner, FileSorter,
 * BillingManager ... are built with it).
 */
@Module
public final class ScannerApplicationModule {
    @Provides
    static ScannerApplication provideScannerApplication(Application application) {
        // Throws ClassCastException if the application is any other class.
        return (ScannerApplication) application;
    }
}
