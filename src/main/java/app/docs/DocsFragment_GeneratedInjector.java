/*
 * Injection contract for the merge picker; one call fills one DocsFragment's fields.
 */
package app.docs;

/**
 * Entry point through which the component injects a DocsFragment (the merge's picker).
 */
public interface DocsFragment_GeneratedInjector {
  void injectDocsFragment(DocsFragment docsFragment);
}
