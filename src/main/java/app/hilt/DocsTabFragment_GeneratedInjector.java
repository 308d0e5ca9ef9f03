/*
 * Declares the single injection method a Hilt component exposes for DocsTabFragment.
 */
package app.hilt;

/**
 * Entry point the component calls to fill the injected fields of a DocsTabFragment.
 */
public interface DocsTabFragment_GeneratedInjector {
  void injectDocsTabFragment(DocsTabFragment docsTabFragment);
}
