// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package n

interface u_2 {
    fun d(j: j, z: Boolean)
    fun g(j: j): Boolean
}

interface h_2 {
    fun x(j: j, item: android.view.MenuItem): Boolean
    fun y(j: j)
}
