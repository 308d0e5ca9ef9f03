// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f4

class k_2(val value: Any?, val kind: Int, val provider: Any?)
