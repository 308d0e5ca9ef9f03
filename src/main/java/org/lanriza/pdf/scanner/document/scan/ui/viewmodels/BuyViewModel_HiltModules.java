/*
 * Registers BuyViewModel for Hilt through two Dagger modules. BindsModule binds it into the
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * the key set.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BuyViewModel_HiltModules {
  private BuyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.lanriza.pdf.scanner.document.scan.ui.viewmodels.BuyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BuyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must equal the StringKey on BindsModule.binds, since both strings name the same map entry.
      return "org.lanriza.pdf.scanner.document.scan.ui.viewmodels.BuyViewModel";
    }
  }
}
