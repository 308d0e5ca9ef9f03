package org.lanriza.pdf.scanner.document.scan.ui.activities;

/**
 * Entry point the component uses to fill CompressActivity's injected fields.
 */
public interface CompressActivity_GeneratedInjector {
  void injectCompressActivity(CompressActivity compressActivity);
}
