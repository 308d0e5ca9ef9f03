/*
 * Single entry point through which a component injects fields into CropActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface CropActivity_GeneratedInjector {
  void injectCropActivity(CropActivity cropActivity);
}
