/*
 * Fills four dependency fields of a SplashScreenActivity from Dagger providers: an app-open ad
 * manager, an interstitial ad manager, a paywall launcher and an OCR helper. The providers are
 * captured once at construction, and injectMembers pulls one value from each and hands it to a
 * matching static setter. The static setters write the activity's fields directly, so those fields
 * must be visible from this package and must not be final.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.ads.AppOpenAdManager;
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager;
import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRHelper;
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<AppOpenAdManager> appOpenManagerProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<PayWallLauncher> payWallLauncherProvider;

  private final Provider<OCRHelper> ocrHelperProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public SplashScreenActivity_MembersInjector(Provider<AppOpenAdManager> appOpenManagerProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<PayWallLauncher> payWallLauncherProvider, Provider<OCRHelper> ocrHelperProvider) {
    this.appOpenManagerProvider = appOpenManagerProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.payWallLauncherProvider = payWallLauncherProvider;
    this.ocrHelperProvider = ocrHelperProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<AppOpenAdManager> appOpenManagerProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<PayWallLauncher> payWallLauncherProvider, Provider<OCRHelper> ocrHelperProvider) {
    return new SplashScreenActivity_MembersInjector(appOpenManagerProvider, interstitialAdManagerProvider, payWallLauncherProvider, ocrHelperProvider);
  }

  // Resolves each provider once per call in a fixed order: the two ad managers first, then the
  // paywall launcher, then the OCR helper. A provider that throws leaves every field after it
  // unset.
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectAppOpenManager(instance, appOpenManagerProvider.get());
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    injectPayWallLauncher(instance, payWallLauncherProvider.get());
    injectOcrHelper(instance, ocrHelperProvider.get());
  }

  // Static setters let other injection code assign a single field without building this injector
  // or touching the other three fields.
  public static void injectAppOpenManager(SplashScreenActivity instance,
      AppOpenAdManager appOpenManager) {
    instance.appOpenAdManager = appOpenManager;
  }

  public static void injectInterstitialAdManager(SplashScreenActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  public static void injectPayWallLauncher(SplashScreenActivity instance,
      PayWallLauncher payWallLauncher) {
    instance.payWallLauncher = payWallLauncher;
  }

  public static void injectOcrHelper(SplashScreenActivity instance, OCRHelper ocrHelper) {
    instance.ocrHelper = ocrHelper;
  }
}
