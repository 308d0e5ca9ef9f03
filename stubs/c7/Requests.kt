// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c7

class a_2(val kind: Int)

class b_2(val builder: a_2)
