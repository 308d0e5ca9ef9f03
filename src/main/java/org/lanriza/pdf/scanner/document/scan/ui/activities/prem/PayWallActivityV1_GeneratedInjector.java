/*
 * Single-method contract for injecting dependencies into a PayWallActivityV1 instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

public interface PayWallActivityV1_GeneratedInjector {
  void injectPayWallActivityV1(PayWallActivityV1 payWallActivityV1);
}
