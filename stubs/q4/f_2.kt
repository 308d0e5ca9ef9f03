// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package q4

class f_2(val value: Any?)
