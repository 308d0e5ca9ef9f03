// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public class b_2 extends d_2 {
    public boolean cancel(boolean interrupt) { throw new UnsupportedOperationException(); }
}
