// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package k7;

public class b0_2 {
    public static void n(String message, Throwable error) { throw new UnsupportedOperationException(); }
}
