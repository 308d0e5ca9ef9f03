// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pb

class a_2(val kind: Int)
