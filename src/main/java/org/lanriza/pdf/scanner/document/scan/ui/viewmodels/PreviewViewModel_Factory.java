package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import dagger.internal.Factory;

/**
 * Supplies PreviewViewModel instances with no dependencies; get and newInstance each construct a
 * new one.
 */
public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  @Override
  public PreviewViewModel get() {
    return newInstance();
  }

  public static PreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreviewViewModel newInstance() {
    return new PreviewViewModel();
  }

  /**
   * Loaded by the JVM only on first use of create, so the single shared factory is created lazily
   * and without locking.
   */
  private static final class InstanceHolder {
    private static final PreviewViewModel_Factory INSTANCE = new PreviewViewModel_Factory();
  }
}
