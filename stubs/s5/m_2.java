// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package s5;

public class m_2 {
    public static void a() { throw new UnsupportedOperationException(); }
}
