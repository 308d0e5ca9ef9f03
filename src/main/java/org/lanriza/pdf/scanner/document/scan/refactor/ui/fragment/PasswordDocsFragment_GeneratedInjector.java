package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

/**
 * Entry point the component calls to fill the injected fields of a PasswordDocsFragment (the file
 * lists of the Files and Home tabs).
 */
public interface PasswordDocsFragment_GeneratedInjector {
  void injectPasswordDocsFragment(PasswordDocsFragment passwordDocsFragment);
}
