/*
 * Holds one shared int constant, NONE, whose value is zero.
 */
package app.proto;

public abstract class Constants {
    public static final int NONE = 0;
}
