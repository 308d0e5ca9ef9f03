package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import dagger.internal.Factory;

/**
 * Supplies SearchViewModel instances with no dependencies; get and newInstance each construct a
 * new one.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return newInstance();
  }

  public static SearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so one factory is made
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final SearchViewModel_Factory INSTANCE = new SearchViewModel_Factory();
  }
}
