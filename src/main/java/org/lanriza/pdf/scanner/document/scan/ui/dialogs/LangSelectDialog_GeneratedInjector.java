package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill a LangSelectDialog's dependencies.
 */
public interface LangSelectDialog_GeneratedInjector {
  void injectLangSelectDialog(LangSelectDialog langSelectDialog);
}
