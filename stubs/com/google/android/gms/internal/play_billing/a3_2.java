// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.play_billing;

public class a3_2 {
    public static a3_2 EXECUTE_ASYNC_TIMEOUT;
}
