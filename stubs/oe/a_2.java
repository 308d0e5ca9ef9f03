// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package oe;

public class a_2 {
    public Object g;
    public a_2(android.content.Context context, int kind) { throw new UnsupportedOperationException(); }
    public boolean h() { throw new UnsupportedOperationException(); }
}
