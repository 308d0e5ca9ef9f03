/*
 * Single entry point through which a component injects fields into LangSelectActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface LangSelectActivity_GeneratedInjector {
  void injectLangSelectActivity(LangSelectActivity langSelectActivity);
}
