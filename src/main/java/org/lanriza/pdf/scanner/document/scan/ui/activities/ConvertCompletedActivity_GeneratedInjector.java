package org.lanriza.pdf.scanner.document.scan.ui.activities;

/**
 * Entry point the component uses to fill ConvertCompletedActivity's injected fields.
 */
public interface ConvertCompletedActivity_GeneratedInjector {
  void injectConvertCompletedActivity(ConvertCompletedActivity convertCompletedActivity);
}
