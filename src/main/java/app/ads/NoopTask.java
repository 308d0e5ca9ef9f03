/*
 * Supplies a b7.b_2 whose e method does nothing when called.
 */
package app.ads;

public final class NoopTask extends b7.b_2 {

    @Override
    public final void e() {
    }
}
