/*
 * Single entry point through which a component injects fields into DocumentsActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface DocumentsActivity_GeneratedInjector {
  void injectDocumentsActivity(DocumentsActivity documentsActivity);
}
