// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package r7;

public class i {
    public static class Future { public Object f() { throw new UnsupportedOperationException(); } }
    public static class Request { public Future W; }
    public Object c;
    public Request X3(Object context, Object a, String adSize, Object b, Object c, int flags, Object d, android.os.Bundle extras, Object e) { throw new UnsupportedOperationException(); }
}
