// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class u0_2 {
    public long a() { throw new UnsupportedOperationException(); }
}
