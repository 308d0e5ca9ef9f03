// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.android.billingclient.api

class e0_2 {
    @JvmField var a = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    fun f(event: String, args: HashMap<String, String>) {}
}
