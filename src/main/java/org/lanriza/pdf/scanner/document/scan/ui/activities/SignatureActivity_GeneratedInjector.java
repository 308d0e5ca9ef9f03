package org.lanriza.pdf.scanner.document.scan.ui.activities;

/**
 * Entry point the component uses to fill SignatureActivity's injected fields.
 */
public interface SignatureActivity_GeneratedInjector {
  void injectSignatureActivity(SignatureActivity signatureActivity);
}
