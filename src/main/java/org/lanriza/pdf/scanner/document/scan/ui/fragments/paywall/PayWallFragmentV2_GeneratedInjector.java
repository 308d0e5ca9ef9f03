/*
 * Declares one method that injects dependencies into a given PayWallFragmentV2.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall;

public interface PayWallFragmentV2_GeneratedInjector {
  void injectPayWallFragmentV2(PayWallFragmentV2 payWallFragmentV2);
}
