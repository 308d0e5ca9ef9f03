// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b7;

public class k_2 {
    public static class Delegate { public void b(Object request) { throw new UnsupportedOperationException(); } }
    public Delegate a;
    public android.content.Context getContext() { throw new UnsupportedOperationException(); }
}
