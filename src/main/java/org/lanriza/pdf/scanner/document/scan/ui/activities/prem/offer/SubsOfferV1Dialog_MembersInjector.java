/*
 * Assigns a FireConfig to an existing SubsOfferV1Dialog, drawing a value from the held provider on
 * each injectMembers call.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem.offer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SubsOfferV1Dialog_MembersInjector implements MembersInjector<SubsOfferV1Dialog> {
  private final Provider<FireConfig> fireConfigProvider;

  public SubsOfferV1Dialog_MembersInjector(Provider<FireConfig> fireConfigProvider) {
    this.fireConfigProvider = fireConfigProvider;
  }

  public static MembersInjector<SubsOfferV1Dialog> create(
      Provider<FireConfig> fireConfigProvider) {
    return new SubsOfferV1Dialog_MembersInjector(fireConfigProvider);
  }

  // Resolves the provider once per injection, so each call may assign a different FireConfig
  // depending on the provider's scope.
  @Override
  public void injectMembers(SubsOfferV1Dialog instance) {
    injectFireConfig(instance, fireConfigProvider.get());
  }

  // The dialog's factory also calls this right after construction, so changing how this field is
  // set affects both injection paths.
  public static void injectFireConfig(SubsOfferV1Dialog instance, FireConfig fireConfig) {
    instance.fireConfig = fireConfig;
  }
}
