// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package lb;

public class l_2 {
    public static class Settings { public Object a; }
    public static class Store { public com.google.android.gms.tasks.Task<?> x(Object settings, Object extra) { throw new UnsupportedOperationException(); } }
    public static class Core { public Store m; public Settings e; }
    public Core e;
}
