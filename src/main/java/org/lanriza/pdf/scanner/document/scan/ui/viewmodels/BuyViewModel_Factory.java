/*
 * Supplies BuyViewModel instances, which need no dependencies; get and newInstance each construct
 * a new one.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import dagger.internal.Factory;

public final class BuyViewModel_Factory implements Factory<BuyViewModel> {
  @Override
  public BuyViewModel get() {
    return newInstance();
  }

  public static BuyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuyViewModel newInstance() {
    return new BuyViewModel();
  }

  /**
   * The JVM loads this holder only on first use of create, so the single shared factory is made
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final BuyViewModel_Factory INSTANCE = new BuyViewModel_Factory();
  }
}
