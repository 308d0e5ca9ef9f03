package org.lanriza.pdf.scanner.document.scan;

/**
 * Entry point the component calls to fill the injected fields of the App.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
