/*
 * Empty abstract class that holds no state and defines no methods.
 */
package app.codec;

public abstract class ShapeReader {
}
