// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package bd

class g(val a: Any?, val b: Any?, val timeoutMillis: Long, val kind: Int)
