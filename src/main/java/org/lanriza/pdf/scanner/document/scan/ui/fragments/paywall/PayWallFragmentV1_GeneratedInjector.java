/*
 * Declares one method that injects dependencies into a given PayWallFragmentV1.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall;

public interface PayWallFragmentV1_GeneratedInjector {
  void injectPayWallFragmentV1(PayWallFragmentV1 payWallFragmentV1);
}
