/*
 * Evaluates the lambda on every call and passes its text to Log.d under PDFSCN.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.util.Log

/**
 * A debug log line under the app's tag; the message is built only when called.
 */
fun logD(message: () -> String) {
    Log.d("PDFSCN", message())
}
