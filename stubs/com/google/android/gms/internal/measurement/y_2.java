// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.measurement;

public class y_2 {
    public static void b(android.os.Parcel data, android.os.Bundle value) { throw new UnsupportedOperationException(); }
    public static Object a(android.os.Parcel reply, android.os.Parcelable.Creator<?> creator) { throw new UnsupportedOperationException(); }
}
