// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.play_billing;

public class q_2<E> {
    public static o_2 b;

    public static <E> q_2<E> k(java.util.List<E> list) {
        throw new UnsupportedOperationException();
    }
}
