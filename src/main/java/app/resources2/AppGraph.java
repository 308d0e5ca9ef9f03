/*
 * Builds and holds every application-wide binding. Each of the twelve provider fields is a
 * ProviderFactory with a fixed id, passed through eh.a_2.a. When a provider's get runs, the
 * factory switches on that id and builds the object. It fetches any dependency through the other
 * provider fields of this same graph. The module field supplies the ScannerApplication that most
 * factories need.
 */
package app.resources2;

public final class AppGraph
implements yg.a_2,
bh.c_2,
dh.a_2,
AppInjector {
    public final AppGraph self = this;
    /**
     * The factories in ProviderFactory read the ScannerApplication from this module's field a.
     */
    public final ch.a_2 module;
    public final eh.c_2 fileSorterProvider;
    public final eh.c_2 folderScannerProvider;
    public final eh.c_2 scanStorageProvider;
    public final eh.c_2 scanTempSessionProvider;
    public final eh.c_2 billingManagerProvider;
    public final eh.c_2 interstitialAdManagerProvider;
    public final eh.c_2 fireConfigProvider;
    public final eh.c_2 ocrManagerProvider;
    public final eh.c_2 appOpenAdManagerProvider;
    public final eh.c_2 billingSetupProvider;
    public final eh.c_2 freeSharePrefsProvider;
    public final eh.c_2 addRemoteBillingSetupProvider;

    public AppGraph(ch.a_2 module) {
        this.module = module;
        // Each id must match the switch case in ProviderFactory.get that builds the named type.
        // The ids do not follow field order: fileSorter uses 1, folderScanner uses 0, scanStorage
        // uses 3 and scanTempSession uses 2. Nothing calls get here, so assigning the fields in
        // this order cannot reach a field that is still null.
        this.fileSorterProvider = eh.a_2.a(new ProviderFactory(this, 1));
        this.folderScannerProvider = eh.a_2.a(new ProviderFactory(this, 0));
        this.scanStorageProvider = eh.a_2.a(new ProviderFactory(this, 3));
        this.scanTempSessionProvider = eh.a_2.a(new ProviderFactory(this, 2));
        this.billingManagerProvider = eh.a_2.a(new ProviderFactory(this, 5));
        this.interstitialAdManagerProvider = eh.a_2.a(new ProviderFactory(this, 4));
        this.fireConfigProvider = eh.a_2.a(new ProviderFactory(this, 6));
        this.ocrManagerProvider = eh.a_2.a(new ProviderFactory(this, 7));
        this.appOpenAdManagerProvider = eh.a_2.a(new ProviderFactory(this, 8));
        this.billingSetupProvider = eh.a_2.a(new ProviderFactory(this, 9));
        this.freeSharePrefsProvider = eh.a_2.a(new ProviderFactory(this, 10));
        this.addRemoteBillingSetupProvider = eh.a_2.a(new ProviderFactory(this, 11));
    }
}
