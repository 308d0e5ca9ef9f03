package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill a ProgressOcrDialog's dependencies.
 */
public interface ProgressOcrDialog_GeneratedInjector {
  void injectProgressOcrDialog(ProgressOcrDialog progressOcrDialog);
}
