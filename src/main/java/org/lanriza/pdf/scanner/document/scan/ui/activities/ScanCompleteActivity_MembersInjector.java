/*
 * Assigns the prefRate and interstitialAdManager fields of a ScanCompleteActivity. Each field has
 * its own provider, queried once per injectMembers call. Each value is written through a static
 * method that can also be called directly with a value already on hand.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager;
import org.lanriza.pdf.scanner.document.scan.utils.PrefRate;

public final class ScanCompleteActivity_MembersInjector implements MembersInjector<ScanCompleteActivity> {
  private final Provider<PrefRate> prefRateProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public ScanCompleteActivity_MembersInjector(Provider<PrefRate> prefRateProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.prefRateProvider = prefRateProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<ScanCompleteActivity> create(Provider<PrefRate> prefRateProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new ScanCompleteActivity_MembersInjector(prefRateProvider, interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(ScanCompleteActivity instance) {
    // PrefRate is fetched and set before the ad manager; if the second provider throws, prefRate
    // is already assigned.
    injectPrefRate(instance, prefRateProvider.get());
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  public static void injectPrefRate(ScanCompleteActivity instance, PrefRate prefRate) {
    instance.prefRate = prefRate;
  }

  /**
   * Direct field write; the ad manager is stored as given, without checks.
   */
  public static void injectInterstitialAdManager(ScanCompleteActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }
}
