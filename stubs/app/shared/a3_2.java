// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class a3_2 {
    public k9.c0_2 e;
    public Object b;
    public void C() { throw new UnsupportedOperationException(); }
    public void D() { throw new UnsupportedOperationException(); }
    public boolean L() { throw new UnsupportedOperationException(); }
    public boolean M() { throw new UnsupportedOperationException(); }
    public void P() { throw new UnsupportedOperationException(); }
    public void Q(Runnable task) { throw new UnsupportedOperationException(); }
    public com.google.android.gms.measurement.internal.zzr S(boolean flag) { throw new UnsupportedOperationException(); }
}
