/*
 * Defers an error report: running the action writes the numeric kind and the throwable to the
 * error log under one fixed tag.
 */
package app.ads

import android.util.Log

/**
 * Logs an error that a screen caught, when run.
 */
class LogErrorAction(private val kind: Int, private val error: Throwable) : () -> Unit {
    override fun invoke() {
        Log.e("PDFSCN", "error $kind", error)
    }
}
