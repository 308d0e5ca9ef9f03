package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill an OCRLoadDialog's dependencies.
 */
public interface OCRLoadDialog_GeneratedInjector {
  void injectOCRLoadDialog(OCRLoadDialog oCRLoadDialog);
}
