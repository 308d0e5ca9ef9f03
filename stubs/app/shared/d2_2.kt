// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared

import android.content.Intent

interface d2_2 {
    fun a(intent: Intent)
}
