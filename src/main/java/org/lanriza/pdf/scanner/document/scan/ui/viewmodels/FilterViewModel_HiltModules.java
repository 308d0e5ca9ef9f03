/*
 * Registers FilterViewModel with Hilt's view-model lookup. KeyModule adds the class-name string to
 * the key set, and BindsModule binds the view model into a map under that same string, so both
 * strings must stay identical.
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

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "org.lanriza.pdf.scanner.document.scan.ui.viewmodels.FilterViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.lanriza.pdf.scanner.document.scan.ui.viewmodels.FilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModel vm);
  }
}
