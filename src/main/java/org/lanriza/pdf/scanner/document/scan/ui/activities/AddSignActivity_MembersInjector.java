/*
 * Fills the prefSignPosition field of an AddSignActivity: injectMembers fetches a value from the
 * stored provider on every call and delegates to the static injectPrefSignPosition, which assigns
 * the field directly.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lanriza.pdf.scanner.document.scan.utils.PrefSignPosition;

public final class AddSignActivity_MembersInjector implements MembersInjector<AddSignActivity> {
  private final Provider<PrefSignPosition> prefSignPositionProvider;

  public AddSignActivity_MembersInjector(Provider<PrefSignPosition> prefSignPositionProvider) {
    this.prefSignPositionProvider = prefSignPositionProvider;
  }

  public static MembersInjector<AddSignActivity> create(
      Provider<PrefSignPosition> prefSignPositionProvider) {
    return new AddSignActivity_MembersInjector(prefSignPositionProvider);
  }

  @Override
  public void injectMembers(AddSignActivity instance) {
    injectPrefSignPosition(instance, prefSignPositionProvider.get());
  }

  /**
   * Static so callers can set the field with a value they already hold; the field must be
   * non-private and visible from this package.
   */
  public static void injectPrefSignPosition(AddSignActivity instance,
      PrefSignPosition prefSignPosition) {
    instance.prefSignPosition = prefSignPosition;
  }
}
