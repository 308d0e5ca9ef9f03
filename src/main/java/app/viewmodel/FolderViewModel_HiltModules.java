/*
 * Registers FolderViewModel with Hilt through two Dagger modules: KeyModule adds the class name to
 * the key set, and BindsModule maps that same name to the injected instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt's bindings for the gallery screen's FolderViewModel: the key tells HiltViewModelFactory to build
 * it, the map entry how.
 */
public final class FolderViewModel_HiltModules {
  /**
   * Private constructors, because these classes only carry module annotations and are never
   * instantiated.
   */
  private FolderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is the class's full name and has to be the same as the one KeyModule returns;
     * renaming or moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("app.viewmodel.FolderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FolderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // HiltViewModelFactory consults this key set to decide whether a requested class comes from
      // the map above.
      return "app.viewmodel.FolderViewModel";
    }
  }
}
