/*
 * Maps each SourceType ordinal to a case number for switches: CardID to 1, Passport to 2, and
 * every other constant to 0.
 */
package app.bitmap;

import app.document.SourceType;

public abstract class SourceTypeSwitchMap {
 public static final int[] $SwitchMap$app$document$SourceType;

 static {
  int[] ordinals = new int[SourceType.values().length];
  try {
   ordinals[SourceType.CardID.ordinal()] = 1;
  } catch (NoSuchFieldError e) {
  }
  try {
   ordinals[SourceType.Passport.ordinal()] = 2;
  } catch (NoSuchFieldError e) {
  }
  $SwitchMap$app$document$SourceType = ordinals;
 }
}
