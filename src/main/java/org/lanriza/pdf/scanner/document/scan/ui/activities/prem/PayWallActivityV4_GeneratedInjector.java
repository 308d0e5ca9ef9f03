/*
 * Single-method contract for injecting dependencies into a PayWallActivityV4 instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

public interface PayWallActivityV4_GeneratedInjector {
  void injectPayWallActivityV4(PayWallActivityV4 payWallActivityV4);
}
