/*
 * Sets the PayWallLauncher field of an existing SettingPageFragment. The provider is kept from
 * construction or create. Each injectMembers call fetches a value from it and assigns it through
 * the static injectPayWallLauncher, which callers can also use directly.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingPageFragment_MembersInjector implements MembersInjector<SettingPageFragment> {
  private final Provider<PayWallLauncher> payWallLauncherProvider;

  public SettingPageFragment_MembersInjector(Provider<PayWallLauncher> payWallLauncherProvider) {
    this.payWallLauncherProvider = payWallLauncherProvider;
  }

  public static MembersInjector<SettingPageFragment> create(
      Provider<PayWallLauncher> payWallLauncherProvider) {
    return new SettingPageFragment_MembersInjector(payWallLauncherProvider);
  }

  @Override
  public void injectMembers(SettingPageFragment instance) {
    injectPayWallLauncher(instance, payWallLauncherProvider.get());
  }

  public static void injectPayWallLauncher(SettingPageFragment instance,
      PayWallLauncher payWallLauncher) {
    // Repeated injection replaces the previous launcher; the field must stay reachable from this
    // package.
    instance.payWallLauncher = payWallLauncher;
  }
}
