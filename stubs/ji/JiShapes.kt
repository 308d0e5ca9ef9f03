// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ji

interface e_2

interface d_2 {
    suspend fun w(collector: e_2)
}

class q_2 {
    suspend fun w(collector: Any?) {}
}
