/*
 * Registers PreviewViewModel for Hilt through two Dagger modules. BindsModule places it in the
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to the key
 * set.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreviewViewModel_HiltModules {
  private PreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.lanriza.pdf.scanner.document.scan.ui.viewmodels.PreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must match the StringKey on BindsModule.binds exactly, because both strings identify the
      // one PreviewViewModel entry.
      return "org.lanriza.pdf.scanner.document.scan.ui.viewmodels.PreviewViewModel";
    }
  }
}
