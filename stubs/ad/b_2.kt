// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ad

class b_2(val a: Any?, val b: Any?, val c: Any?, val kind: Int)
