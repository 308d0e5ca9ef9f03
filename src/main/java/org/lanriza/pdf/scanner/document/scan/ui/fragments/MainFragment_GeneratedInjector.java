package org.lanriza.pdf.scanner.document.scan.ui.fragments;

/**
 * Declares one method that a component implements to fill a MainFragment's dependencies.
 */
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
