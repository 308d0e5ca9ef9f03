// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public class kp {
    public static kp a(android.content.Context context) { throw new UnsupportedOperationException(); }
    public void d(String where, Throwable error) { throw new UnsupportedOperationException(); }
}
