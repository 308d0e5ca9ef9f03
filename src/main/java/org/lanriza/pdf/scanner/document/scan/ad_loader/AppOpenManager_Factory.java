/*
 * Creates AppOpenManager objects on request from Dagger: get() reads a Context from the held
 * provider and passes it to newInstance, which calls the constructor, so every get() call builds a
 * separate manager.
 */
package org.lanriza.pdf.scanner.document.scan.ad_loader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppOpenManager_Factory implements Factory<AppOpenManager> {
  private final Provider<Context> contextProvider;

  public AppOpenManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpenManager get() {
    return newInstance(contextProvider.get());
  }

  public static AppOpenManager_Factory create(Provider<Context> contextProvider) {
    return new AppOpenManager_Factory(contextProvider);
  }

  public static AppOpenManager newInstance(Context context) {
    return new AppOpenManager(context);
  }
}
