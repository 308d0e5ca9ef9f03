/*
 * Component object that keeps the shared AppGraph and a cache built by wrapping a new qc.a_2 with
 * eh.a_2.a.
 */
package app.resources2;

public final class ServiceComponent
implements bh.a_2,
bh.e_2,
dh.a_2 {
    public final ServiceComponent self = this;
    public final AppGraph graph;
    public final eh.c_2 cache;

    public ServiceComponent(AppGraph appGraph) {
        this.graph = appGraph;
        this.cache = eh.a_2.a(new qc.a_2());
    }
}
