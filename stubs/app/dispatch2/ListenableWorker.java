// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public class ListenableWorker {
    /**
     * Throws here; WorkManager's ListenableWorker returns the worker's UUID.
     */
    public java.util.UUID getId() { throw new UnsupportedOperationException(); }
    public void setRunInForeground(boolean foreground) { throw new UnsupportedOperationException(); }
}
