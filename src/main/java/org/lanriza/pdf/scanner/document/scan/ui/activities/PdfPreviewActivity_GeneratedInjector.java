/*
 * Single entry point through which a component injects fields into PdfPreviewActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface PdfPreviewActivity_GeneratedInjector {
  void injectPdfPreviewActivity(PdfPreviewActivity pdfPreviewActivity);
}
