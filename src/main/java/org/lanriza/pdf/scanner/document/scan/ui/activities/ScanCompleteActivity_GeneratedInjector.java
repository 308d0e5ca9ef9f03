/*
 * Single entry point through which a component injects fields into ScanCompleteActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface ScanCompleteActivity_GeneratedInjector {
  void injectScanCompleteActivity(ScanCompleteActivity scanCompleteActivity);
}
