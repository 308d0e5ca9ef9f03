/*
 * Single entry point through which a component injects fields into AddSignActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface AddSignActivity_GeneratedInjector {
  void injectAddSignActivity(AddSignActivity addSignActivity);
}
