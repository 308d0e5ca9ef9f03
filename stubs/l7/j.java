// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package l7;

public class j {
    public static void j(String message, Throwable error) { throw new UnsupportedOperationException(); }
}
