// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class g2_2 extends androidx.fragment.app.j {
    public ji.q_2 e;
    public void C() { throw new UnsupportedOperationException(); }
    public void D() { throw new UnsupportedOperationException(); }
}
