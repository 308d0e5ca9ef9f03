/*
 * Sets the PrefRate field of an existing RateDialogFragment. injectMembers asks the provider for a
 * value on every call and hands it to the static injectPrefRate. Callers holding a PrefRate can
 * use that setter directly.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.PrefRate;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateDialogFragment_MembersInjector implements MembersInjector<RateDialogFragment> {
  private final Provider<PrefRate> prefRateProvider;

  public RateDialogFragment_MembersInjector(Provider<PrefRate> prefRateProvider) {
    this.prefRateProvider = prefRateProvider;
  }

  public static MembersInjector<RateDialogFragment> create(Provider<PrefRate> prefRateProvider) {
    return new RateDialogFragment_MembersInjector(prefRateProvider);
  }

  @Override
  public void injectMembers(RateDialogFragment instance) {
    injectPrefRate(instance, prefRateProvider.get());
  }

  public static void injectPrefRate(RateDialogFragment instance, PrefRate prefRate) {
    // This overwrites any earlier value, so injecting twice leaves the last PrefRate in place.
    instance.prefRate = prefRate;
  }
}
