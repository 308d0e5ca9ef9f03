/*
 * Declares one method that a component implements to fill a SettingPageFragment's dependencies.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments;

public interface SettingPageFragment_GeneratedInjector {
  void injectSettingPageFragment(SettingPageFragment settingPageFragment);
}
