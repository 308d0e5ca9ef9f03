// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package l5;

public class d_2 implements android.view.ViewTreeObserver.OnDrawListener {
    public static class State { public boolean b; public java.util.List<Object> a; }
    public State b;
    public android.view.View a;
    public void onDraw() { throw new UnsupportedOperationException(); }
}
