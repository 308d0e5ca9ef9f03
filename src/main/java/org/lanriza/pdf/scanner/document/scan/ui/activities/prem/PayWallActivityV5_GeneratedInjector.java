package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

/**
 * Entry point the component calls to fill the injected fields of a PayWallActivityV5.
 */
public interface PayWallActivityV5_GeneratedInjector {
  void injectPayWallActivityV5(PayWallActivityV5 payWallActivityV5);
}
