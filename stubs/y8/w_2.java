// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8;

public class w_2 {
    public static void c(Object reference) { throw new UnsupportedOperationException(); }
}
