/*
 * Writes an IInterface into a Parcel as the strong binder that asBinder returns.
 */
package app.codec;

import android.os.Parcel;

public abstract class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, android.os.IInterface iface) {
        parcel.writeStrongBinder(iface.asBinder());
    }
}
