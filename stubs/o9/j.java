// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9;

public class j {
    public static class Source { public Object w(app.dispatch2.Task task) { throw new UnsupportedOperationException(); } }
    public static class Result { public void n(Exception error) { throw new UnsupportedOperationException(); } }
    public Source c;
    public Result d;
    public void p(Exception error) { throw new UnsupportedOperationException(); }
}
