package org.lanriza.pdf.scanner.document.scan.ui.activities;

/**
 * Entry point the component uses to fill WatermarkDocSelectActivity's injected fields.
 */
public interface WatermarkDocSelectActivity_GeneratedInjector {
  void injectWatermarkDocSelectActivity(WatermarkDocSelectActivity watermarkDocSelectActivity);
}
