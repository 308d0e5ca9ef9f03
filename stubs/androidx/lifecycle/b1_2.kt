// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.lifecycle

class b1_2(@JvmField val d: Any?) {
    @JvmField
    var b = false
}
