/*
 * Registers ImportViewModel with Hilt: KeyModule adds its class name to the key set, and
 * BindsModule maps the same name to the injected instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ImportViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private ImportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's full name and must match the KeyModule string; renaming or moving
     * the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("app.viewmodel.ImportViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ImportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Has to be the same string as the StringKey in BindsModule; HiltViewModelFactory uses this
      // set to decide which classes it builds from the map.
      return "app.viewmodel.ImportViewModel";
    }
  }
}
