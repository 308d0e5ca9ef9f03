/*
 * Single-method contract for injecting dependencies into a PremiumActivityV1 instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

public interface PremiumActivityV1_GeneratedInjector {
  void injectPremiumActivityV1(PremiumActivityV1 premiumActivityV1);
}
