/*
 * Dagger member injector that fills the interstitial ad manager field of an EditActivity, asking
 * its provider for the value on each injectMembers call.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public EditActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  public static MembersInjector<EditActivity> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new EditActivity_MembersInjector(interstitialAdManagerProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    // The provider is queried on every call, so whether activities share one manager depends on
    // how that provider is scoped.
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
  }

  public static void injectInterstitialAdManager(EditActivity instance,
      InterstitialAdManager interstitialAdManager) {
    // Assigns the field directly, which requires it to be non-private and visible from this
    // package.
    instance.interstitialAdManager = interstitialAdManager;
  }
}
