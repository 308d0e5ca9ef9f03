/*
 * Empty abstract class that carries no state and no methods.
 */
package app.codec;

public abstract class ShapeGroup {
}
