// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads

class ej0 {
    @JvmField var b: Any? = null
}

class lm0 {
    fun a(): Unit = throw UnsupportedOperationException()
}

object v41 {
    @JvmStatic fun h(message: String, error: Throwable) {}
}
