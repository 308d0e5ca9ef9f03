/*
 * Single-method contract for injecting dependencies into a SplashScreenActivity instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
