// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package jb

class c_2(@JvmField val a: Any?)
