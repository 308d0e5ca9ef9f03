/*
 * Sets the interstitial field of an existing MainFragment to an InterstitialAdManager.
 * injectMembers asks the stored provider for a manager on each call and passes it to the static
 * injectInterstitial. That setter can also assign a manager the caller already holds.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<InterstitialAdManager> interstitialProvider;

  public MainFragment_MembersInjector(Provider<InterstitialAdManager> interstitialProvider) {
    this.interstitialProvider = interstitialProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<InterstitialAdManager> interstitialProvider) {
    return new MainFragment_MembersInjector(interstitialProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The provider's scope decides whether every injected fragment shares one manager or gets its
    // own.
    injectInterstitial(instance, interstitialProvider.get());
  }

  public static void injectInterstitial(MainFragment instance,
      InterstitialAdManager interstitial) {
    instance.interstitial = interstitial;
  }
}
