// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class x0_2 {
    public x0_2(int kind, Object target) { throw new UnsupportedOperationException(); }
}
