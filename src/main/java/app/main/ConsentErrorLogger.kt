/*
 * Logs a consent form error as its code and message, then runs the dismiss callback.
 */
package app.main

import android.util.Log
import com.google.android.ump.FormError

class ConsentErrorLogger(
    private val dismissCallback: () -> Unit
) {

    fun logConsentError(error: FormError?) {
        // A null error formats as "null: null", and the callback still runs.
        val errorString = String.format("%s: %s", error?.errorCode, error?.message)
        Log.w("PDFSCN", errorString)
        dismissCallback()
    }
}
