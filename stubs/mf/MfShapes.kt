// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package mf

open class b_2

open class d_2 : b_2()
