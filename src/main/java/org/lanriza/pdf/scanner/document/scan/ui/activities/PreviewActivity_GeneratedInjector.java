/*
 * Single entry point through which a component injects fields into PreviewActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface PreviewActivity_GeneratedInjector {
  void injectPreviewActivity(PreviewActivity previewActivity);
}
