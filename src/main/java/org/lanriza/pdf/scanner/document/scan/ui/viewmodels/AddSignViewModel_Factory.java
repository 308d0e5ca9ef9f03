/*
 * Builds AddSignViewModel instances, each given a PrefSignPosition taken from the held provider.
 * get() resolves the provider and delegates to newInstance, which is the one place the constructor
 * is called. create only wraps a provider in a new factory.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.PrefSignPosition;

public final class AddSignViewModel_Factory implements Factory<AddSignViewModel> {
  private final Provider<PrefSignPosition> prefSignPositionProvider;

  public AddSignViewModel_Factory(Provider<PrefSignPosition> prefSignPositionProvider) {
    this.prefSignPositionProvider = prefSignPositionProvider;
  }

  @Override
  public AddSignViewModel get() {
    // The provider is resolved on each get(), so each view model receives whatever instance the
    // provider returns at that moment.
    return newInstance(prefSignPositionProvider.get());
  }

  public static AddSignViewModel_Factory create(Provider<PrefSignPosition> prefSignPositionProvider) {
    return new AddSignViewModel_Factory(prefSignPositionProvider);
  }

  public static AddSignViewModel newInstance(PrefSignPosition prefSignPosition) {
    return new AddSignViewModel(prefSignPosition);
  }
}
