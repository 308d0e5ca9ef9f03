/*
 * A single-method contract. Whatever implements it performs field injection for one
 * DocumentMenuFragment instance.
 */
package app.dialog;

/**
 * Entry point the component calls to fill the injected fields of a DocumentMenuFragment.
 */
public interface DocumentMenuFragment_GeneratedInjector {
  void injectDocumentMenuFragment(DocumentMenuFragment documentMenuFragment);
}
