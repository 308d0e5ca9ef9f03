/*
 * Holds a zero constant; its static initializer reads the line.separator property and discards the
 * value.
 */
package text;

public abstract class TextConstants {
    public static final int ZERO = 0;
    static {
        System.getProperty("line.separator");
    }
}
