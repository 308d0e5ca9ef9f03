// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c8

class g {
    fun g0(connectionResult: com.google.android.gms.common.ConnectionResult) {}
}
