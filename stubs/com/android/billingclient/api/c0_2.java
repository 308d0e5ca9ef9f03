// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.android.billingclient.api;

public class c0_2 {
    public static com.android.billingclient.api.g k;
}
