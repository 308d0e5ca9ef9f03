// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.android.billingclient.api;

public class d_2 {
    public static class Broadcasts { public Object c; }
    public Broadcasts f;
    public void z(int code, g result, com.google.android.gms.internal.play_billing.a3_2 reason) { throw new UnsupportedOperationException(); }
}
