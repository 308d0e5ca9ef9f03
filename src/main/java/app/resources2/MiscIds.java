/*
 * Holds one mutable static int, larger than every layout and menu identifier.
 */
package app.resources2;

public abstract class MiscIds {
  public static int  photo_click  = 2131820548;
}
