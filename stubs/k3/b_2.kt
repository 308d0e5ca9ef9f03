// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package k3

interface b_2 : (Any?) -> Any?
