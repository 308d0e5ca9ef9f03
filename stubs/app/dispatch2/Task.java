// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public abstract class Task {
    public abstract Task d(java.util.concurrent.Executor executor, Object listener);
    public abstract Task c(java.util.concurrent.Executor executor, Object listener);
    public abstract Task a(java.util.concurrent.Executor executor, Object listener);
    public abstract Exception f();
    public abstract Object g();
}
