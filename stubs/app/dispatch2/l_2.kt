// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2

object l_2 {
    val c: xa.d_2 = app.proto.ig_2.a(null)
}
