package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill a ProgressBarDialog's dependencies.
 */
public interface ProgressBarDialog_GeneratedInjector {
  void injectProgressBarDialog(ProgressBarDialog progressBarDialog);
}
