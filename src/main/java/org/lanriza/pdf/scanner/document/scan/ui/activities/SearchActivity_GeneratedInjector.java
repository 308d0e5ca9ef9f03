/*
 * Single entry point through which a component injects fields into SearchActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
