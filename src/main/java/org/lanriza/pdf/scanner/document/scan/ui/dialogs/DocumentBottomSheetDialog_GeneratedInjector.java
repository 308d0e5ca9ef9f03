/*
 * Declares one method that a component implements to fill a DocumentBottomSheetDialog's
 * dependencies.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

public interface DocumentBottomSheetDialog_GeneratedInjector {
  void injectDocumentBottomSheetDialog(
      DocumentBottomSheetDialog documentBottomSheetDialog);
}
