/*
 * Declares the single injection method a Hilt component exposes for SettingsFragment.
 */
package app.hilt;

/**
 * Entry point the component calls to fill the injected fields of a SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
