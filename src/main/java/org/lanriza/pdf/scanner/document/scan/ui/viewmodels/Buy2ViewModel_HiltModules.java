/*
 * Registers Buy2ViewModel with Hilt's view model lookup through two Dagger modules: one binds the
 * class into a string-keyed ViewModel map, and the other adds the same string to a key set.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class Buy2ViewModel_HiltModules {
  private Buy2ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name, which is the same string KeyModule adds to the
     * key set.
     */
    @Binds
    @IntoMap
    @StringKey("org.lanriza.pdf.scanner.document.scan.ui.viewmodels.Buy2ViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(Buy2ViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "org.lanriza.pdf.scanner.document.scan.ui.viewmodels.Buy2ViewModel";
    }
  }
}
