// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package u5

class g {
    @JvmField val e: List<Any?> = emptyList()
}
