// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public class kh_2 {
    public static class Flag { public Object p() { throw new UnsupportedOperationException(); } }
    public static Flag g;
}
