// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package l0

import android.view.Surface

interface m_2 {
    fun f(config: Any?, listener: Any): Surface?
}
