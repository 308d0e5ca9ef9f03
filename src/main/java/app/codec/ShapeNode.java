/*
 * Abstract type with no declared fields, methods or constructors.
 */
package app.codec;

public abstract class ShapeNode {
}
