// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package r8;

public class b_2 {
    public static Object G2(a_2 wrapper) { throw new UnsupportedOperationException(); }
}
