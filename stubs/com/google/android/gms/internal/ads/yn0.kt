// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.ads

import android.view.View

abstract class yn0 {
    @JvmField
    var b = false

    abstract fun a(view: View): Boolean

    abstract fun k(view: View, flag: Boolean): Boolean

    abstract fun f()
}
