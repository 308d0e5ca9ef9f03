package main

import android.util.Log

/**
 * Writes the message that message builds to the debug log.
 */
fun setLog(message: () -> Any) {
    Log.d("PDFSCN", message().toString())
}
