/*
 * Builds SubsOfferV1Dialog instances for Dagger. get creates a dialog with its no-argument
 * constructor, then sets its fireConfig field through the members injector's static setter.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem.offer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SubsOfferV1Dialog_Factory implements Factory<SubsOfferV1Dialog> {
  private final Provider<FireConfig> fireConfigProvider;

  public SubsOfferV1Dialog_Factory(Provider<FireConfig> fireConfigProvider) {
    this.fireConfigProvider = fireConfigProvider;
  }

  @Override
  public SubsOfferV1Dialog get() {
    SubsOfferV1Dialog instance = newInstance();
    SubsOfferV1Dialog_MembersInjector.injectFireConfig(instance, fireConfigProvider.get());
    return instance;
  }

  public static SubsOfferV1Dialog_Factory create(Provider<FireConfig> fireConfigProvider) {
    return new SubsOfferV1Dialog_Factory(fireConfigProvider);
  }

  // Returns a dialog whose fireConfig field has not been set. Callers that use this directly must
  // inject that field themselves.
  public static SubsOfferV1Dialog newInstance() {
    return new SubsOfferV1Dialog();
  }
}
