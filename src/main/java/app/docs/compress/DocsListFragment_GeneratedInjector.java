/*
 * Injection contract for the compress tool's list; one call fills one DocsListFragment's fields.
 */
package app.docs.compress;

/**
 * Entry point through which the component injects a DocsListFragment (the compress tool's list).
 */
public interface DocsListFragment_GeneratedInjector {
  void injectDocsListFragment(DocsListFragment docsListFragment);
}
