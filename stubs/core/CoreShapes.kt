// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package core

class Failure(@JvmField val exception: Throwable)
