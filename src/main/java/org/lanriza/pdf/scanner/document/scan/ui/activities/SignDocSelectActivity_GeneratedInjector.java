package org.lanriza.pdf.scanner.document.scan.ui.activities;

/**
 * Entry point the component uses to fill SignDocSelectActivity's injected fields.
 */
public interface SignDocSelectActivity_GeneratedInjector {
  void injectSignDocSelectActivity(SignDocSelectActivity signDocSelectActivity);
}
