// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public class ks {
    public String e;
    public long f;
    public ks(String settingsJson, long lastUpdateMs) { throw new UnsupportedOperationException(); }
}
