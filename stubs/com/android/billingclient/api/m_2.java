// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.android.billingclient.api;

public interface m_2 {
    void onProductDetailsResponse(g result, r_2 details);
}
