/*
 * Implemented by the Hilt component; one call fills the given SplitSuccessActivity's injected
 * fields.
 */
package org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity;

/**
 * Entry point through which the component injects a SplitSuccessActivity.
 */
public interface SplitSuccessActivity_GeneratedInjector {
  void injectSplitSuccessActivity(SplitSuccessActivity splitSuccessActivity);
}
