// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

object ViewZCompat {
    fun getZ(view: View): Float = ViewCompat.getZ(view)
}
