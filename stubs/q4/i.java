// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package q4;

public class i {
    public void a() { throw new UnsupportedOperationException(); }
}
