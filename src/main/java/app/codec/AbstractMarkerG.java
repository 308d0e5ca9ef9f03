/*
 * An abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package app.codec;

public abstract class AbstractMarkerG {
}
