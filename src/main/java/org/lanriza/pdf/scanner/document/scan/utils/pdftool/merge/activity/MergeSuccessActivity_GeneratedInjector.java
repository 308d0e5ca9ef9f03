/*
 * Implemented by the Hilt component; one call fills the given MergeSuccessActivity's injected
 * fields.
 */
package org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity;

/**
 * Entry point through which the component injects a MergeSuccessActivity.
 */
public interface MergeSuccessActivity_GeneratedInjector {
  void injectMergeSuccessActivity(MergeSuccessActivity mergeSuccessActivity);
}
