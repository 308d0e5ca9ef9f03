package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall;

/**
 * Hilt component implements this to inject PayWallFragmentV4's members.
 */
public interface PayWallFragmentV4_GeneratedInjector {
  void injectPayWallFragmentV4(PayWallFragmentV4 payWallFragmentV4);
}
