// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package platform

object ApiLevel {
    @JvmField val sdkInt: Int? = android.os.Build.VERSION.SDK_INT
}
