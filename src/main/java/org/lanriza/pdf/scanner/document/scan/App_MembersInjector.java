/*
 * Fills the fireConfig field of an App from a FireConfig provider, reading the provider again on
 * each injection.
 */
package org.lanriza.pdf.scanner.document.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<FireConfig> fireConfigProvider;

  public App_MembersInjector(Provider<FireConfig> fireConfigProvider) {
    this.fireConfigProvider = fireConfigProvider;
  }

  public static MembersInjector<App> create(Provider<FireConfig> fireConfigProvider) {
    return new App_MembersInjector(fireConfigProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is read on every call, so whether two injections share one FireConfig depends
    // on that binding's scope.
    injectFireConfig(instance, fireConfigProvider.get());
  }

  public static void injectFireConfig(App instance, FireConfig fireConfig) {
    instance.fireConfig = fireConfig;
  }
}
