// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b8

class f_2
