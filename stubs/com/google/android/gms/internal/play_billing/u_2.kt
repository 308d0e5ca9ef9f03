// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.play_billing

object u_2 {
    class Result(@JvmField val a: Int)

    @JvmStatic fun e(data: android.content.Intent?, tag: String): Result = throw UnsupportedOperationException()
    @JvmStatic fun h(tag: String, message: String) {}
}
