// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.bridge;

public class v6_2 {
    public static o9.n_2 e(Object result) { throw new UnsupportedOperationException(); }
    public static o9.n_2 f(java.util.List<?> tasks) { throw new UnsupportedOperationException(); }
}
