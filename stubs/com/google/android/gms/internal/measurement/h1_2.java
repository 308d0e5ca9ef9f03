// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.measurement;

public class h1_2 {
    public interface Service {
        void registerOnMeasurementEventListener(e1_2 wrapper) throws android.os.RemoteException;
    }

    public final java.util.List<Object> c = new java.util.ArrayList<>();
    public Service f;

    public void c(v0_2 task) {
        throw new UnsupportedOperationException();
    }
}
