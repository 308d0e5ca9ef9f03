// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class y2_2 implements Runnable {
    public y2_2(a3_2 client, int kind) { throw new UnsupportedOperationException(); }
    public void run() { throw new UnsupportedOperationException(); }
}
