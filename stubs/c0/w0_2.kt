// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c0

import android.media.Image

interface w0_2 {
    fun g(): Image?
    fun close()
}
