/*
 * Creates InterstitialAdManager objects on request from Dagger: get() asks the stored Context
 * provider for a value each time and hands it to newInstance, so each call constructs a new
 * manager rather than reusing an earlier one.
 */
package org.lanriza.pdf.scanner.document.scan.ad_loader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
  private final Provider<Context> contextProvider;

  public InterstitialAdManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterstitialAdManager get() {
    return newInstance(contextProvider.get());
  }

  public static InterstitialAdManager_Factory create(Provider<Context> contextProvider) {
    return new InterstitialAdManager_Factory(contextProvider);
  }

  public static InterstitialAdManager newInstance(Context context) {
    return new InterstitialAdManager(context);
  }
}
