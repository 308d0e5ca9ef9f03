package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill an OCRLoadConfirmDialog's dependencies.
 */
public interface OCRLoadConfirmDialog_GeneratedInjector {
  void injectOCRLoadConfirmDialog(OCRLoadConfirmDialog oCRLoadConfirmDialog);
}
