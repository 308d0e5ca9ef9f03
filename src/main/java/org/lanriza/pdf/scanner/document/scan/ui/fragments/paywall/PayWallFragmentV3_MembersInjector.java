/*
 * Sets the fireConfig field of a PayWallFragmentV3 from a Provider of FireConfig. injectMembers
 * pulls one value from the provider per call and hands it to the static injectFireConfig. Callers
 * that already hold a FireConfig can call injectFireConfig directly.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig;

public final class PayWallFragmentV3_MembersInjector implements MembersInjector<PayWallFragmentV3> {
  private final Provider<FireConfig> fireConfigProvider;

  public PayWallFragmentV3_MembersInjector(Provider<FireConfig> fireConfigProvider) {
    this.fireConfigProvider = fireConfigProvider;
  }

  public static MembersInjector<PayWallFragmentV3> create(
      Provider<FireConfig> fireConfigProvider) {
    return new PayWallFragmentV3_MembersInjector(fireConfigProvider);
  }

  @Override
  public void injectMembers(PayWallFragmentV3 instance) {
    // The provider is asked again on every call, so whether fragments share one FireConfig depends
    // on how that binding is scoped.
    injectFireConfig(instance, fireConfigProvider.get());
  }

  public static void injectFireConfig(PayWallFragmentV3 instance, FireConfig fireConfig) {
    // The field is assigned directly rather than through a setter, so fireConfig must stay
    // non-private in PayWallFragmentV3.
    instance.fireConfig = fireConfig;
  }
}
