// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y4

class k_2(val first: b8.f_2?, val second: k0.b_2?)
