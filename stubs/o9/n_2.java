// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9;

public class n_2 extends app.dispatch2.Task {
    public app.dispatch2.Task d(java.util.concurrent.Executor executor, Object listener) { throw new UnsupportedOperationException(); }
    public app.dispatch2.Task c(java.util.concurrent.Executor executor, Object listener) { throw new UnsupportedOperationException(); }
    public app.dispatch2.Task a(java.util.concurrent.Executor executor, Object listener) { throw new UnsupportedOperationException(); }
    public Exception f() { throw new UnsupportedOperationException(); }
    public Object g() { throw new UnsupportedOperationException(); }
}
