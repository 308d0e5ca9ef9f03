// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package r4;

public class j {
    public Object get() throws java.util.concurrent.ExecutionException, InterruptedException { throw new UnsupportedOperationException(); }
    public boolean m(Object future) { throw new UnsupportedOperationException(); }
    public boolean l(Throwable error) { throw new UnsupportedOperationException(); }
}
