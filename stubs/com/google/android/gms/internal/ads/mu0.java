// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public interface mu0 {
    xa.d_2 a_5();
}
