// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ue;

public class b0_2 {
    public b0_2(android.os.IBinder binder) throws android.os.RemoteException { throw new UnsupportedOperationException(); }
}
