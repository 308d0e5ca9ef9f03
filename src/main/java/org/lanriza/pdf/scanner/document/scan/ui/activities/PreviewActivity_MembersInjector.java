/*
 * Gives a PreviewActivity its ocrHelper: injectMembers pulls an OCRHelper from the stored provider
 * and assigns it through the static injectOcrHelper.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRHelper;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<OCRHelper> ocrHelperProvider;

  public PreviewActivity_MembersInjector(Provider<OCRHelper> ocrHelperProvider) {
    this.ocrHelperProvider = ocrHelperProvider;
  }

  public static MembersInjector<PreviewActivity> create(Provider<OCRHelper> ocrHelperProvider) {
    return new PreviewActivity_MembersInjector(ocrHelperProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // The provider is queried on each call, so repeated injection replaces ocrHelper with whatever
    // the provider returns next.
    injectOcrHelper(instance, ocrHelperProvider.get());
  }

  public static void injectOcrHelper(PreviewActivity instance, OCRHelper ocrHelper) {
    instance.ocrHelper = ocrHelper;
  }
}
