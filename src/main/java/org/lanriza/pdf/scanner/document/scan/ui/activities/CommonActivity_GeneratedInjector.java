/*
 * Single entry point through which a component injects fields into CommonActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface CommonActivity_GeneratedInjector {
  void injectCommonActivity(CommonActivity commonActivity);
}
