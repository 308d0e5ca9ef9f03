/*
 * Supplies the imageFilesSource field of an ImageSelectionActivity: injectMembers requests a value
 * from the held provider on each call and routes it through the static injectImageFilesSource,
 * which writes the field.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.ImageFilesSource;

public final class ImageSelectionActivity_MembersInjector implements MembersInjector<ImageSelectionActivity> {
  private final Provider<ImageFilesSource> imageFilesSourceProvider;

  public ImageSelectionActivity_MembersInjector(
      Provider<ImageFilesSource> imageFilesSourceProvider) {
    this.imageFilesSourceProvider = imageFilesSourceProvider;
  }

  public static MembersInjector<ImageSelectionActivity> create(
      Provider<ImageFilesSource> imageFilesSourceProvider) {
    return new ImageSelectionActivity_MembersInjector(imageFilesSourceProvider);
  }

  @Override
  public void injectMembers(ImageSelectionActivity instance) {
    injectImageFilesSource(instance, imageFilesSourceProvider.get());
  }

  /**
   * Usable on its own to assign an ImageFilesSource already in hand; it overwrites any earlier
   * value on the instance.
   */
  public static void injectImageFilesSource(ImageSelectionActivity instance,
      ImageFilesSource imageFilesSource) {
    instance.imageFilesSource = imageFilesSource;
  }
}
