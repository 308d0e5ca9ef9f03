/*
 * Concrete AppComponent that stores the shared AppGraph and the parent ApplicationComponent it was
 * built from.
 */
package app.resources2;

public final class ExtendedComponent
extends AppComponent {
    public final AppGraph graph;
    public final ApplicationComponent parent;

    public ExtendedComponent(AppGraph appGraph, ApplicationComponent applicationComponent) {
        this.graph = appGraph;
        this.parent = applicationComponent;
    }
}
