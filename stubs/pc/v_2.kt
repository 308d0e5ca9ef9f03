// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pc

import android.content.SharedPreferences

class v_2 {
    @JvmField var a: SharedPreferences? = null
}
