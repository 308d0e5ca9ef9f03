// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package s0

import android.media.ImageWriter

class a_2(@JvmField val b: ImageWriter) {
    @JvmField val a = Any()
    @JvmField var d = false
    @JvmField var g = false
    @JvmField var h = -1L
}
