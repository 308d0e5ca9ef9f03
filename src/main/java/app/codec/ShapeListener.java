/*
 * Abstract class declaring nothing, neither fields nor methods.
 */
package app.codec;

public abstract class ShapeListener {
}
