// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class o_2 {
    public int a;
    public String b;
    public static o_2 b(String settings) { throw new UnsupportedOperationException(); }
}
