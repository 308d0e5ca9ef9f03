/*
 * Creates LangSelectDialog instances, which need no dependencies. Every get returns a new dialog,
 * while create always returns the one shared factory.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LangSelectDialog_Factory implements Factory<LangSelectDialog> {
  @Override
  public LangSelectDialog get() {
    return newInstance();
  }

  public static LangSelectDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LangSelectDialog newInstance() {
    return new LangSelectDialog();
  }

  // The holder class delays building the shared factory until create first runs. JVM class
  // initialization makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    private static final LangSelectDialog_Factory INSTANCE = new LangSelectDialog_Factory();
  }
}
