// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.proto

open class BaseProxy {
    @JvmField val descriptor: String = ""
    fun send(parcel: android.os.Parcel, code: Int): Unit = throw UnsupportedOperationException()
}
