// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9;

public class k_2 {
    public Object c;
    public Object d;
    public void p(Exception error) { throw new UnsupportedOperationException(); }
    public void b() { throw new UnsupportedOperationException(); }
}
