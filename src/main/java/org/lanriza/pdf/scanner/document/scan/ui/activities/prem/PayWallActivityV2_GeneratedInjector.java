/*
 * Single-method contract for injecting dependencies into a PayWallActivityV2 instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

public interface PayWallActivityV2_GeneratedInjector {
  void injectPayWallActivityV2(PayWallActivityV2 payWallActivityV2);
}
