/*
 * Supplies a FireConfig to a PremiumActivityV1. It pulls a value from the held provider each time
 * injectMembers runs and assigns the activity's field directly.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem;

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
public final class PremiumActivityV1_MembersInjector implements MembersInjector<PremiumActivityV1> {
  private final Provider<FireConfig> fireConfigProvider;

  public PremiumActivityV1_MembersInjector(Provider<FireConfig> fireConfigProvider) {
    this.fireConfigProvider = fireConfigProvider;
  }

  public static MembersInjector<PremiumActivityV1> create(
      Provider<FireConfig> fireConfigProvider) {
    return new PremiumActivityV1_MembersInjector(fireConfigProvider);
  }

  // Calls the provider on every injection, so a second injection may replace the field with
  // whatever the provider returns at that time.
  @Override
  public void injectMembers(PremiumActivityV1 instance) {
    injectFireConfig(instance, fireConfigProvider.get());
  }

  public static void injectFireConfig(PremiumActivityV1 instance, FireConfig fireConfig) {
    instance.fireConfig = fireConfig;
  }
}
