// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package e1

interface a_2 : (Any?) -> Any?
