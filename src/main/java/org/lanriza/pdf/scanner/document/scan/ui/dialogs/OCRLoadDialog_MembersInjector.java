/*
 * Sets the OCRHelper field of an existing OCRLoadDialog. injectMembers takes a value from the
 * provider on each call and passes it to the static injectOcrHelper. That setter can also be
 * called with an instance obtained elsewhere.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OCRLoadDialog_MembersInjector implements MembersInjector<OCRLoadDialog> {
  private final Provider<OCRHelper> ocrHelperProvider;

  public OCRLoadDialog_MembersInjector(Provider<OCRHelper> ocrHelperProvider) {
    this.ocrHelperProvider = ocrHelperProvider;
  }

  public static MembersInjector<OCRLoadDialog> create(Provider<OCRHelper> ocrHelperProvider) {
    return new OCRLoadDialog_MembersInjector(ocrHelperProvider);
  }

  @Override
  public void injectMembers(OCRLoadDialog instance) {
    // The provider's scope decides whether repeated injections share one OCRHelper.
    injectOcrHelper(instance, ocrHelperProvider.get());
  }

  public static void injectOcrHelper(OCRLoadDialog instance, OCRHelper ocrHelper) {
    instance.ocrHelper = ocrHelper;
  }
}
