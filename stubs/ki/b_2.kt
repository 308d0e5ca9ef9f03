// Compile-time shape of library internals that StateCollector kind 2 names; the app never reaches that kind.
package ki

class b_2 {
    companion object {
        val b = Any()
    }
}
