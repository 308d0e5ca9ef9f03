// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b0;

public class d_2 {
    public boolean f(android.content.Context context, String a, String b) { throw new UnsupportedOperationException(); }
    public void b(android.content.Context context, String a, String b) { throw new UnsupportedOperationException(); }
}
