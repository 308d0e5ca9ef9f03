/*
 * Abstract class with no members beyond an empty public constructor.
 */
package app.codec;

public abstract class EmptyBaseAf {
    public EmptyBaseAf() {
    }
}
