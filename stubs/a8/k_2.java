// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package a8;

public class k_2 implements Runnable {
    public k_2(m_2 connection, int kind) { throw new UnsupportedOperationException(); }
    public void run() { throw new UnsupportedOperationException(); }
}
