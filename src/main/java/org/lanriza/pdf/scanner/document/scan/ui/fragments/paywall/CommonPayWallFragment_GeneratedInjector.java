/*
 * Declares one method that injects dependencies into a given CommonPayWallFragment.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall;

public interface CommonPayWallFragment_GeneratedInjector {
  void injectCommonPayWallFragment(CommonPayWallFragment commonPayWallFragment);
}
