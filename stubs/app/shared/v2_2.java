// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class v2_2 implements Runnable {
    public v2_2(a3_2 client, com.google.android.gms.measurement.internal.zzr appInfo, int kind) { throw new UnsupportedOperationException(); }
    public void run() { throw new UnsupportedOperationException(); }
}
