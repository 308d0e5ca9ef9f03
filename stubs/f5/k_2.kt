// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f5

interface k_2 {
    fun g0(connectionResult: com.google.android.gms.common.ConnectionResult)
}
