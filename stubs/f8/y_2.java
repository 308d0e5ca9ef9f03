// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f8;

public class y_2 {
    public static void j(String message, boolean condition) { throw new UnsupportedOperationException(); }
    public static void h(Object value) { throw new UnsupportedOperationException(); }
}
