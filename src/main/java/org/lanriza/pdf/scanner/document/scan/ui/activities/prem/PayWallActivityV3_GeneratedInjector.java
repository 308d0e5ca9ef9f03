/*
 * Single-method contract for injecting dependencies into a PayWallActivityV3 instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

public interface PayWallActivityV3_GeneratedInjector {
  void injectPayWallActivityV3(PayWallActivityV3 payWallActivityV3);
}
