// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads

class np0 {
    @JvmField var a = 0
    @JvmField var b: String? = null
}

class jg_2

object og_2 {
    @JvmField val Ib = jg_2()
}
