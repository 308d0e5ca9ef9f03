// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.proto

object bb_2 {
    @JvmStatic fun a(algorithms: Any?, digestAlg: Any?, verifier: Any?): Any = throw UnsupportedOperationException()
}

object vd_2 {
    @JvmStatic fun f(message: String, condition: Boolean) = check(condition) { message }
}
