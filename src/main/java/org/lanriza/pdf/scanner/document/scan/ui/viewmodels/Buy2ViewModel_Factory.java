/*
 * Dagger factory that creates a new Buy2ViewModel on each get call, since the view model's
 * constructor takes no arguments.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import dagger.internal.Factory;

public final class Buy2ViewModel_Factory implements Factory<Buy2ViewModel> {
  @Override
  public Buy2ViewModel get() {
    return newInstance();
  }

  public static Buy2ViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Buy2ViewModel newInstance() {
    return new Buy2ViewModel();
  }

  /**
   * The holder class delays building the one shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final Buy2ViewModel_Factory INSTANCE = new Buy2ViewModel_Factory();
  }
}
