// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package regex

object CharSequencesKt {
    @JvmStatic fun equalsText(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
