// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package u1

import android.graphics.Typeface

interface b_2 {
    fun j(typeface: Typeface)
}
