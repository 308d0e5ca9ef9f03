// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b7

import android.content.Context

class i(val context: Context) {
    fun setAdSize(size: g) {}
    fun setAdUnitId(id: String) {}
    fun setAdListener(listener: Any) {}
    fun b(request: Any) {}
}

class g(val width: Int, val height: Int) {
    @JvmField var d = false

    companion object {
        @JvmField val k = g(320, 50)
    }
}
