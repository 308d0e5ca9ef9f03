/*
 * Assigns an ImageFilesSource to an existing FolderSelectDialog. injectMembers pulls a value from
 * the provider each time it runs. FolderSelectDialog_Factory.get also reuses the static
 * injectImageFilesSource right after it constructs a dialog.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.ImageFilesSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderSelectDialog_MembersInjector implements MembersInjector<FolderSelectDialog> {
  private final Provider<ImageFilesSource> imageFilesSourceProvider;

  public FolderSelectDialog_MembersInjector(Provider<ImageFilesSource> imageFilesSourceProvider) {
    this.imageFilesSourceProvider = imageFilesSourceProvider;
  }

  public static MembersInjector<FolderSelectDialog> create(
      Provider<ImageFilesSource> imageFilesSourceProvider) {
    return new FolderSelectDialog_MembersInjector(imageFilesSourceProvider);
  }

  @Override
  public void injectMembers(FolderSelectDialog instance) {
    injectImageFilesSource(instance, imageFilesSourceProvider.get());
  }

  public static void injectImageFilesSource(FolderSelectDialog instance,
      ImageFilesSource imageFilesSource) {
    // This is a direct field write, so the field must stay accessible from this package.
    instance.imageFilesSource = imageFilesSource;
  }
}
