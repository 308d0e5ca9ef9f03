/*
 * Single entry point through which a component injects fields into ImageSelectionActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface ImageSelectionActivity_GeneratedInjector {
  void injectImageSelectionActivity(ImageSelectionActivity imageSelectionActivity);
}
