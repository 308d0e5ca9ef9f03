/*
 * Declares an empty abstract class with no members of its own.
 */
package app.codec;

public abstract class BaseMarkerSix {
}
