// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.android.billingclient.api;

public class r_2 {
    public r_2(com.google.android.gms.internal.play_billing.v_2 details) { throw new UnsupportedOperationException(); }
}
