package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

/**
 * Entry point through which the component injects a SignatureDocsFragment.
 */
public interface SignatureDocsFragment_GeneratedInjector {
  void injectSignatureDocsFragment(SignatureDocsFragment signatureDocsFragment);
}
