/*
 * Injects an interstitial ad manager and a FireConfig into any CommonPayWallActivity, whatever
 * ViewBinding type it is parameterized with. One injector covers every VB because the fields it
 * sets do not depend on the binding type. injectMembers takes one value from each provider and
 * assigns it through static setters that write the fields directly.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager;
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonPayWallActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<CommonPayWallActivity<VB>> {
  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<FireConfig> fireConfigProvider;

  public CommonPayWallActivity_MembersInjector(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<FireConfig> fireConfigProvider) {
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.fireConfigProvider = fireConfigProvider;
  }

  // VB is inferred at the call site. The providers are not typed by it, so the same provider pair
  // can serve injectors for different bindings.
  public static <VB extends ViewBinding> MembersInjector<CommonPayWallActivity<VB>> create(
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<FireConfig> fireConfigProvider) {
    return new CommonPayWallActivity_MembersInjector<VB>(interstitialAdManagerProvider, fireConfigProvider);
  }

  // The ad manager is assigned before the config, and both providers are queried on every call.
  @Override
  public void injectMembers(CommonPayWallActivity<VB> instance) {
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    injectFireConfig(instance, fireConfigProvider.get());
  }

  public static <VB extends ViewBinding> void injectInterstitialAdManager(
      CommonPayWallActivity<VB> instance, InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  public static <VB extends ViewBinding> void injectFireConfig(CommonPayWallActivity<VB> instance,
      FireConfig fireConfig) {
    instance.fireConfig = fireConfig;
  }
}
