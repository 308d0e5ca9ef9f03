/*
 * Mutable holder of three untyped public slots, read and written directly.
 */
package app.codec;

public final class ResultHolder {
   public Object first;
   public Object second;
   public Object third;

}
