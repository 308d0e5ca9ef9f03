// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public interface j8_2 {
    void b(com.google.android.gms.internal.ads.zzaqm error);
}
