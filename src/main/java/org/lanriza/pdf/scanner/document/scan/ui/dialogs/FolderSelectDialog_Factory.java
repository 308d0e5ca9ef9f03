/*
 * Builds FolderSelectDialog instances for Dagger. get constructs a dialog with the no-argument
 * constructor, then sets its imageFilesSource field through the members injector's static setter.
 * Callers therefore receive a dialog whose dependency is already filled.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.ImageFilesSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FolderSelectDialog_Factory implements Factory<FolderSelectDialog> {
  private final Provider<ImageFilesSource> imageFilesSourceProvider;

  public FolderSelectDialog_Factory(Provider<ImageFilesSource> imageFilesSourceProvider) {
    this.imageFilesSourceProvider = imageFilesSourceProvider;
  }

  @Override
  public FolderSelectDialog get() {
    FolderSelectDialog instance = newInstance();
    // Injection happens after construction, so the dialog's constructor cannot rely on
    // imageFilesSource being set.
    FolderSelectDialog_MembersInjector.injectImageFilesSource(instance, imageFilesSourceProvider.get());
    return instance;
  }

  public static FolderSelectDialog_Factory create(Provider<ImageFilesSource> imageFilesSourceProvider) {
    return new FolderSelectDialog_Factory(imageFilesSourceProvider);
  }

  // Plain construction that sets no field; use get when the dependency is needed.
  public static FolderSelectDialog newInstance() {
    return new FolderSelectDialog();
  }
}
