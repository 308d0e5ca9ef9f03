/*
 * Holds integer identifiers for animation resources in static fields that are not final.
 */
package app.resources2;

public abstract class AnimRes {
    public static int alpha_infiniti = 2130771980;
    public static int popup_enter = 2130772013;
    public static int popup_exit = 2130772014;
}
