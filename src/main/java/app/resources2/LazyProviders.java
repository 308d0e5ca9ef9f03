/*
 * Creates twelve ServiceFactory objects, each with the shared AppGraph, this instance and a
 * distinct id from 0 to 11, and stores them in fields named after their id. The factories are kept
 * as created and are not wrapped by eh.a_2.a as in AppGraph. The ServiceComponent argument is
 * accepted but not stored.
 */
package app.resources2;

public final class LazyProviders
implements ah.d_2,
dh.a_2 {
    public final AppGraph graph;
    public final ServiceFactory provider0;
    public final ServiceFactory provider1;
    public final ServiceFactory provider2;
    public final ServiceFactory provider3;
    public final ServiceFactory provider4;
    public final ServiceFactory provider5;
    public final ServiceFactory provider6;
    public final ServiceFactory provider7;
    public final ServiceFactory provider8;
    public final ServiceFactory provider9;
    public final ServiceFactory provider10;
    public final ServiceFactory provider11;

    public LazyProviders(AppGraph appGraph, ServiceComponent serviceComponent) {
        this.graph = appGraph;
        // Field providerN always gets id N, so the field name tells which id a factory carries.
        // Keep that match if ids are added or moved.
        this.provider0 = new ServiceFactory(appGraph, this, 0);
        this.provider1 = new ServiceFactory(appGraph, this, 1);
        this.provider2 = new ServiceFactory(appGraph, this, 2);
        this.provider3 = new ServiceFactory(appGraph, this, 3);
        this.provider4 = new ServiceFactory(appGraph, this, 4);
        this.provider5 = new ServiceFactory(appGraph, this, 5);
        this.provider6 = new ServiceFactory(appGraph, this, 6);
        this.provider7 = new ServiceFactory(appGraph, this, 7);
        this.provider8 = new ServiceFactory(appGraph, this, 8);
        this.provider9 = new ServiceFactory(appGraph, this, 9);
        this.provider10 = new ServiceFactory(appGraph, this, 10);
        this.provider11 = new ServiceFactory(appGraph, this, 11);
    }
}
