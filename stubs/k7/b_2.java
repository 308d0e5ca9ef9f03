// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package k7;

public class b_2 implements Runnable {
    public b_2(i params, int kind) { throw new UnsupportedOperationException(); }
    public void run() { throw new UnsupportedOperationException(); }
}
