// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pdf.color

class ResourceValue private constructor() {
    companion object {
        @JvmField val INSTANCE = ResourceValue()
    }
}
