package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill a SharePageLimitDialog's dependencies.
 */
public interface SharePageLimitDialog_GeneratedInjector {
  void injectSharePageLimitDialog(SharePageLimitDialog sharePageLimitDialog);
}
