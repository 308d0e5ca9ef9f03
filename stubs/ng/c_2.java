// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ng;

public class c_2 {
    public c_2(String text) { throw new UnsupportedOperationException(); }
}
