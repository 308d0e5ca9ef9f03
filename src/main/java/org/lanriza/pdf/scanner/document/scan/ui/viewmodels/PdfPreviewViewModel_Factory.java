/*
 * Supplies PdfPreviewViewModel instances, which take no dependencies; get and newInstance each
 * build a new one.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import dagger.internal.Factory;

public final class PdfPreviewViewModel_Factory implements Factory<PdfPreviewViewModel> {
  @Override
  public PdfPreviewViewModel get() {
    return newInstance();
  }

  public static PdfPreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfPreviewViewModel newInstance() {
    return new PdfPreviewViewModel();
  }

  /**
   * The holder class is loaded only when create first touches it, giving one lazily made factory
   * without synchronization.
   */
  private static final class InstanceHolder {
    private static final PdfPreviewViewModel_Factory INSTANCE = new PdfPreviewViewModel_Factory();
  }
}
