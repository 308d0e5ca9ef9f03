package org.lanriza.pdf.scanner.document.scan.ui.activities;

/**
 * Entry point through which the component injects a PdfOpenActivity.
 */
public interface PdfOpenActivity_GeneratedInjector {
  void injectPdfOpenActivity(PdfOpenActivity pdfOpenActivity);
}
