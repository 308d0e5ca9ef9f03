// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package h0

class h_2(val kind: Int, val completer: Any?)

class d_2(val session: Any?, val kind: Int, val input: Any?)
