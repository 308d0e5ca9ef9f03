// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8;

public class c_2 {
    public c_2(b_2 source) { throw new UnsupportedOperationException(); }
}
