/*
 * Sets two fields of an OnboardingActivity, payWallLauncher and fireConfig, from separately held
 * providers. injectMembers requests one value from each provider and assigns them through the
 * matching static methods, the paywall launcher first and the config second. Neither assignment
 * depends on the other.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig;
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<PayWallLauncher> payWallLauncherProvider;

  private final Provider<FireConfig> fireConfigProvider;

  public OnboardingActivity_MembersInjector(Provider<PayWallLauncher> payWallLauncherProvider,
      Provider<FireConfig> fireConfigProvider) {
    this.payWallLauncherProvider = payWallLauncherProvider;
    this.fireConfigProvider = fireConfigProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<PayWallLauncher> payWallLauncherProvider, Provider<FireConfig> fireConfigProvider) {
    return new OnboardingActivity_MembersInjector(payWallLauncherProvider, fireConfigProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each provider is called once per injectMembers call, so injecting again fetches both values
    // anew.
    injectPayWallLauncher(instance, payWallLauncherProvider.get());
    injectFireConfig(instance, fireConfigProvider.get());
  }

  public static void injectPayWallLauncher(OnboardingActivity instance,
      PayWallLauncher payWallLauncher) {
    instance.payWallLauncher = payWallLauncher;
  }

  /**
   * Assigns the config directly, usable without a provider.
   */
  public static void injectFireConfig(OnboardingActivity instance, FireConfig fireConfig) {
    instance.fireConfig = fireConfig;
  }
}
