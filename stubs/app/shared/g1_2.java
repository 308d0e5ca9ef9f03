// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class g1_2 {
    public static class Settings { public long J(String packageName, y_2 flag) { throw new UnsupportedOperationException(); } }
    public Settings d;
    public android.content.Context a;
    public v0_2 e;
    public o0_2 f;
    public e1_2 g;
    public i3_2 h;
    public c4_2 i;
    public boolean b() { throw new UnsupportedOperationException(); }
    public a3_2 o() { throw new UnsupportedOperationException(); }
    public static void l(Object component) { }
    public static void k(Object component) { }
    public static void j(Object component) { }
}
