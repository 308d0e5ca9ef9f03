package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill a RateDialogFragment's dependencies.
 */
public interface RateDialogFragment_GeneratedInjector {
  void injectRateDialogFragment(RateDialogFragment rateDialogFragment);
}
