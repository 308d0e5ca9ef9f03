package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment;

/**
 * Entry point through which the component injects a WatermarkDocsFragment.
 */
public interface WatermarkDocsFragment_GeneratedInjector {
  void injectWatermarkDocsFragment(WatermarkDocsFragment watermarkDocsFragment);
}
