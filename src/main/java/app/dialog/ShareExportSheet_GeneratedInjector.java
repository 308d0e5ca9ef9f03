/*
 * A single-method contract. Its implementer injects one ShareExportSheet's fields when called.
 */
package app.dialog;

/**
 * Entry point the component calls to fill the injected fields of a ShareExportSheet.
 */
public interface ShareExportSheet_GeneratedInjector {
  void injectShareExportSheet(ShareExportSheet shareExportSheet);
}
