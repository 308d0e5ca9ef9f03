/*
 * Sets the PayWallLauncher field of an existing SharePageLimitDialog. The provider is stored once
 * through the constructor or create. Each injectMembers call then takes a value from it and routes
 * that value through the static injectPayWallLauncher, which can also be called on its own.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharePageLimitDialog_MembersInjector implements MembersInjector<SharePageLimitDialog> {
  private final Provider<PayWallLauncher> payWallLauncherProvider;

  public SharePageLimitDialog_MembersInjector(
      Provider<PayWallLauncher> payWallLauncherProvider) {
    this.payWallLauncherProvider = payWallLauncherProvider;
  }

  public static MembersInjector<SharePageLimitDialog> create(
      Provider<PayWallLauncher> payWallLauncherProvider) {
    return new SharePageLimitDialog_MembersInjector(payWallLauncherProvider);
  }

  @Override
  public void injectMembers(SharePageLimitDialog instance) {
    // The field is set only when injectMembers runs, so it stays unset until then.
    injectPayWallLauncher(instance, payWallLauncherProvider.get());
  }

  public static void injectPayWallLauncher(SharePageLimitDialog instance,
      PayWallLauncher payWallLauncher) {
    // This is a direct field write, so the field must stay non-private.
    instance.payWallLauncher = payWallLauncher;
  }
}
