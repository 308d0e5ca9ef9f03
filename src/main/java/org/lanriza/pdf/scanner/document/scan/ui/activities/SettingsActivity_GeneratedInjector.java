/*
 * Single-method contract for injecting dependencies into a SettingsActivity instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
