// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package mf;

public class i {
    public static String g(String a, String b) { throw new UnsupportedOperationException(); }
}
