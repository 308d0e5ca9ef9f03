// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package g4;

public class o_2 {
    public static o_2 f() { throw new UnsupportedOperationException(); }
    public void a(String tag, String message) { throw new UnsupportedOperationException(); }
}
