// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public class j {
    public static Object a(xa.d_2 future) throws java.util.concurrent.ExecutionException { throw new UnsupportedOperationException(); }
    public static Object b(xa.d_2 future) throws java.util.concurrent.ExecutionException { throw new UnsupportedOperationException(); }
}
