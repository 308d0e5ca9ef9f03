// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads;

public class nb1 {
    public static Object m(android.content.ClipData data, int pos) {
        throw new UnsupportedOperationException();
    }

    public static void x(Object builder, android.os.Bundle extras) {
        throw new UnsupportedOperationException();
    }

    public static void w(Object builder, android.net.Uri uri) {
        throw new UnsupportedOperationException();
    }

    public static void v(Object builder, int flags) {
        throw new UnsupportedOperationException();
    }
}
