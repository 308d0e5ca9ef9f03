// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package a9

class g {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
