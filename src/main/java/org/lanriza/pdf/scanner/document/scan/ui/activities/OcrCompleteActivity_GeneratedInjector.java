/*
 * Single entry point through which a component injects fields into OcrCompleteActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface OcrCompleteActivity_GeneratedInjector {
  void injectOcrCompleteActivity(OcrCompleteActivity ocrCompleteActivity);
}
