/*
 * Single entry point through which a component injects fields into OnboardingActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
