// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package a8;

public class m_2 {
    public static class Host { public Object d; }
    public int a;
    public Object c;
    public Host f;
    public void a(int code, String message) { throw new UnsupportedOperationException(); }
}
