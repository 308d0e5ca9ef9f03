// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ae

class e_2 {
    @JvmField var a: String = ""
}
