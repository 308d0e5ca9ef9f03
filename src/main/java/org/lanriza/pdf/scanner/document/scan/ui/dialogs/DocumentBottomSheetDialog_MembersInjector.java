/*
 * Fills the two dependency fields of an already created DocumentBottomSheetDialog from Dagger
 * providers. The providers are kept from the constructor or from create. Each injectMembers call
 * asks both providers for a value and assigns them through the static setters. Other code can also
 * call those setters directly with a value it already holds.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.PrefFreeShare;
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentBottomSheetDialog_MembersInjector implements MembersInjector<DocumentBottomSheetDialog> {
  private final Provider<PayWallLauncher> payWallLauncherProvider;

  private final Provider<PrefFreeShare> prefFreeShareProvider;

  public DocumentBottomSheetDialog_MembersInjector(
      Provider<PayWallLauncher> payWallLauncherProvider,
      Provider<PrefFreeShare> prefFreeShareProvider) {
    this.payWallLauncherProvider = payWallLauncherProvider;
    this.prefFreeShareProvider = prefFreeShareProvider;
  }

  public static MembersInjector<DocumentBottomSheetDialog> create(
      Provider<PayWallLauncher> payWallLauncherProvider,
      Provider<PrefFreeShare> prefFreeShareProvider) {
    return new DocumentBottomSheetDialog_MembersInjector(payWallLauncherProvider, prefFreeShareProvider);
  }

  @Override
  public void injectMembers(DocumentBottomSheetDialog instance) {
    // Each call does a fresh get, so how the providers are scoped decides whether instances are
    // shared. payWallLauncher is assigned before prefFreeShare.
    injectPayWallLauncher(instance, payWallLauncherProvider.get());
    injectPrefFreeShare(instance, prefFreeShareProvider.get());
  }

  public static void injectPayWallLauncher(DocumentBottomSheetDialog instance,
      PayWallLauncher payWallLauncher) {
    // This writes the field directly, so the field cannot be private and must stay visible within
    // this package.
    instance.payWallLauncher = payWallLauncher;
  }

  public static void injectPrefFreeShare(DocumentBottomSheetDialog instance,
      PrefFreeShare prefFreeShare) {
    instance.prefFreeShare = prefFreeShare;
  }
}
