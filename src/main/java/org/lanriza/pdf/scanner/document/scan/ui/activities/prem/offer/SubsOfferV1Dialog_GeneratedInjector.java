/*
 * Single-method contract for injecting dependencies into a SubsOfferV1Dialog instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem.offer;

public interface SubsOfferV1Dialog_GeneratedInjector {
  void injectSubsOfferV1Dialog(SubsOfferV1Dialog subsOfferV1Dialog);
}
