/*
 * Registers CropViewModel with Hilt's view-model map: BindsModule binds the instance under its
 * class name, and KeyModule adds the same name to the key set.
 */
package app.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt's bindings for the edit screen's CropViewModel: the key tells HiltViewModelFactory to build
 * it, the map entry how.
 */
public final class CropViewModel_HiltModules {
  private CropViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.scan.CropViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CropViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must exactly equal the StringKey in BindsModule, because the key set and the map are
      // matched by this string.
      return "app.scan.CropViewModel";
    }
  }
}
