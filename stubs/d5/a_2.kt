// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package d5

class a_2(val factory: Any?) : c5.u_2()
