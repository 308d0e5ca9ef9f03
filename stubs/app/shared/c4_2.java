// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class c4_2 {
    public void k0(com.google.android.gms.internal.measurement.l0_2 receiver, long value) { throw new UnsupportedOperationException(); }
}
