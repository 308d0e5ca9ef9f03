/*
 * A single-method contract. Its implementer injects one RateDialogFragment instance when called.
 */
package app.dialog;

/**
 * Entry point the fragment component calls to fill the injected fields of a RateDialogFragment.
 */
public interface RateDialogFragment_GeneratedInjector {
  void injectRateDialogFragment(RateDialogFragment rateDialogFragment);
}
