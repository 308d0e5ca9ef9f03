/*
 * Sets three fields on a MainActivity: a consent manager, a paywall launcher and a PrefRate value.
 * The providers are held from construction. injectMembers asks each provider for a value and
 * passes it to a static setter that assigns the field directly, so those fields must be
 * non-private and non-final.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.ConsentManager;
import org.lanriza.pdf.scanner.document.scan.utils.PrefRate;
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<PayWallLauncher> payWallLauncherProvider;

  private final Provider<PrefRate> prefRateProvider;

  public MainActivity_MembersInjector(Provider<ConsentManager> consentManagerProvider,
      Provider<PayWallLauncher> payWallLauncherProvider, Provider<PrefRate> prefRateProvider) {
    this.consentManagerProvider = consentManagerProvider;
    this.payWallLauncherProvider = payWallLauncherProvider;
    this.prefRateProvider = prefRateProvider;
  }

  // Does the same as the constructor and does not call any provider.
  public static MembersInjector<MainActivity> create(
      Provider<ConsentManager> consentManagerProvider,
      Provider<PayWallLauncher> payWallLauncherProvider, Provider<PrefRate> prefRateProvider) {
    return new MainActivity_MembersInjector(consentManagerProvider, payWallLauncherProvider, prefRateProvider);
  }

  // Each injection resolves all three providers again in the listed order. Whether the activity
  // gets shared or fresh instances is decided by the providers, not here.
  @Override
  public void injectMembers(MainActivity instance) {
    injectConsentManager(instance, consentManagerProvider.get());
    injectPayWallLauncher(instance, payWallLauncherProvider.get());
    injectPrefRate(instance, prefRateProvider.get());
  }

  // Can be used alone to set only the consent manager field.
  public static void injectConsentManager(MainActivity instance, ConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectPayWallLauncher(MainActivity instance,
      PayWallLauncher payWallLauncher) {
    instance.payWallLauncher = payWallLauncher;
  }

  public static void injectPrefRate(MainActivity instance, PrefRate prefRate) {
    instance.prefRate = prefRate;
  }
}
