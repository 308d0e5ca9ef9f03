// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package quirks

class QuirkHolder(val quirks: Any?) {
    @JvmField val jpegQuirk: Any? = null
}
