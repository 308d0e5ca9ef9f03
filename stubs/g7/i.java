// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package g7;

public class i {
    public static class Reporter { public void h(String where, Throwable error) { throw new UnsupportedOperationException(); } }
    public static i C;
    public b0.d_2 o;
    public Reporter h;
}
