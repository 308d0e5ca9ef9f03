// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.android.billingclient.api;

public interface o_2 {
    void onPurchasesUpdated(g result, Object purchases);
}
