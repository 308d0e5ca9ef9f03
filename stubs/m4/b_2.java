// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package m4;

public class b_2 {
    public Object b;
    public Object d;
    public void d(Object a, Object b) { throw new UnsupportedOperationException(); }
}
