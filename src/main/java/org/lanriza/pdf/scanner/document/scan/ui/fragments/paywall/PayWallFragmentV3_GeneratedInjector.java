/*
 * Declares one method that injects dependencies into a given PayWallFragmentV3.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall;

public interface PayWallFragmentV3_GeneratedInjector {
  void injectPayWallFragmentV3(PayWallFragmentV3 payWallFragmentV3);
}
