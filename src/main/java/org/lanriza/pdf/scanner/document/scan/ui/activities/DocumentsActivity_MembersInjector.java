/*
 * Sets the prefRate field of a DocumentsActivity: injectMembers asks the held provider for a
 * PrefRate and assigns it through the static injectPrefRate.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.PrefRate;

public final class DocumentsActivity_MembersInjector implements MembersInjector<DocumentsActivity> {
  private final Provider<PrefRate> prefRateProvider;

  public DocumentsActivity_MembersInjector(Provider<PrefRate> prefRateProvider) {
    this.prefRateProvider = prefRateProvider;
  }

  public static MembersInjector<DocumentsActivity> create(Provider<PrefRate> prefRateProvider) {
    return new DocumentsActivity_MembersInjector(prefRateProvider);
  }

  @Override
  public void injectMembers(DocumentsActivity instance) {
    injectPrefRate(instance, prefRateProvider.get());
  }

  /**
   * Plain field write, usable without a provider when a PrefRate is already at hand.
   */
  public static void injectPrefRate(DocumentsActivity instance, PrefRate prefRate) {
    instance.prefRate = prefRate;
  }
}
