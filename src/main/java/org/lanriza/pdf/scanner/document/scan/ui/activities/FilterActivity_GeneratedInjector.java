/*
 * Single entry point through which a component injects fields into FilterActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity filterActivity);
}
