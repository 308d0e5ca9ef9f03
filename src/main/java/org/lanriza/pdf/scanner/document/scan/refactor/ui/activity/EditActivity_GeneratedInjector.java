package org.lanriza.pdf.scanner.document.scan.refactor.ui.activity;

/**
 * Entry point the component uses to fill EditActivity's injected members.
 */
public interface EditActivity_GeneratedInjector {
  void injectEditActivity(EditActivity editActivity);
}
