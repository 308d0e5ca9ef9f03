/*
 * Single-method contract for injecting dependencies into a MainActivity instance.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
