/*
 * Supplies every binding in AppGraph from one class: the id chosen at construction selects a
 * switch case that builds the object. Dependencies are fetched at call time through the graph's
 * other provider fields. For example, the folder-scanner factory (id 0) calls
 * fileSorterProvider.get(), which runs case 1 of another instance of this class. The dependency
 * links are 0 to 1, 2 to 3, 4 to 5, 8 to 6 and 5, 9 to 5, and 10 to 6 and 5. They form no cycle,
 * so the nested get calls end. get reads the graph's fields when called, so it relies on the
 * AppGraph constructor having finished.
 */
package app.resources2;

import app.proto.af_2;

import app.main.FreeSharePrefs;
import app.main.BillingSetup;
import main.AddRemoteBillingSetup;

import files.FolderScanner;
import files.FileSorter;
import app.bitmap.ScanTempSession;
import storage.ScanStorage;
import app.ads.InterstitialAdManager;
import app.ads.AppOpenAdManager;
import billing.BillingManager;
import config.FireConfig;
import ocr.OcrManager;

public final class ProviderFactory
implements eh.c_2 {
    public final AppGraph graph;
    public final int providerId;

    /**
     * providerId must be one of 0 to 11; any other value is accepted here and fails only later, in
     * get.
     */
    public ProviderFactory(AppGraph appGraph, int providerId) {
        this.graph = appGraph;
        this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    public final Object get() {
        AppGraph appGraph = this.graph;
        int id = this.providerId;
        // Every case except 6 first reads the ScannerApplication from the module and passes it to
        // af_2.a before using it.
        switch (id) {
            // Builds a FolderScanner. Its FileSorter comes from the graph's fileSorterProvider,
            // which is the id 1 factory.
            case 0:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    FileSorter fileSorter = (FileSorter)appGraph.fileSorterProvider.get();
                    return new FolderScanner(application, fileSorter);
                }
            case 1:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    return new FileSorter(application);
                }
            // Builds a ScanTempSession. Its ScanStorage comes from scanStorageProvider, which is
            // case 3.
            case 2:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    ScanStorage scanStorage = (ScanStorage)appGraph.scanStorageProvider.get();
                    return new ScanTempSession(application, scanStorage);
                }
            case 3:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    return new ScanStorage(application);
                }
            // Builds an InterstitialAdManager. Its BillingManager comes from
            // billingManagerProvider, which is case 5.
            case 4:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    BillingManager billingManager = (BillingManager)appGraph.billingManagerProvider.get();
                    return new InterstitialAdManager(application, billingManager);
                }
            case 5:
                {
                    // Reading the static field loads the class before construction.
                    Object companion = BillingManager.Companion;
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    return new BillingManager(application);
                }
            // FireConfig needs neither the application nor any other binding.
            case 6:
                return new FireConfig();
            case 7:
                {
                    // The Companion read serves the same class-loading purpose as in case 5, here
                    // for OcrManager.
                    Object companion = OcrManager.Companion;
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    return new OcrManager(application);
                }
            // Builds an AppOpenAdManager from the application, the FireConfig (case 6) and the
            // BillingManager (case 5), fetched in that order.
            case 8:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    FireConfig fireConfig = (FireConfig)appGraph.fireConfigProvider.get();
                    BillingManager billingManager = (BillingManager)appGraph.billingManagerProvider.get();
                    return new AppOpenAdManager(application, fireConfig, billingManager);
                }
            // Builds a BillingSetup. It shares billingManagerProvider with cases 4, 8 and 10.
            case 9:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    BillingManager billingManager = (BillingManager)appGraph.billingManagerProvider.get();
                    return new BillingSetup(application, billingManager);
                }
            // Builds a FreeSharePrefs with the same three inputs as case 8, fetched in the same
            // order.
            case 10:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    FireConfig fireConfig = (FireConfig)appGraph.fireConfigProvider.get();
                    BillingManager billingManager = (BillingManager)appGraph.billingManagerProvider.get();
                    return new FreeSharePrefs(application, fireConfig, billingManager);
                }
            case 11:
                {
                    ScannerApplication application = appGraph.module.a;
                    af_2.a(application);
                    return new AddRemoteBillingSetup(application);
                }
            // Any id outside 0 to 11 ends here. For example, id 12 throws an AssertionError that
            // carries 12 as its detail.
            default:
                throw new AssertionError(id);
        }
    }
}
