// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public class gu implements Runnable {
    public gu(Object updater, Object update, java.util.UUID id, Object info, android.content.Context context, int kind) { throw new UnsupportedOperationException(); }
    public void run() { throw new UnsupportedOperationException(); }
}
