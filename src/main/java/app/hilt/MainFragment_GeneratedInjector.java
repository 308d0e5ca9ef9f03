/*
 * Declares the single injection method a Hilt component exposes for MainFragment.
 */
package app.hilt;

/**
 * Entry point the component calls to fill the injected fields of a MainFragment.
 */
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
