// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ue;

public class a_2 {
    public j0_2 d(int index) { throw new UnsupportedOperationException(); }
}
