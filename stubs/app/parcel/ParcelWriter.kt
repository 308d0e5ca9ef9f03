// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.parcel

object ParcelWriter {
    @JvmStatic fun writeCallback(parcel: android.os.Parcel, callback: android.os.IBinder): Unit = throw UnsupportedOperationException()
    @JvmStatic fun writeParcelable(parcel: android.os.Parcel, value: android.os.Parcelable): Unit = throw UnsupportedOperationException()
}
