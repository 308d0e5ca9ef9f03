package app.bridge

import java.io.PrintWriter
import java.io.StringWriter
import platform.ApiLevel
import reflection.SuppressedCaller

/**
 * Adds [exception] to the exceptions suppressed by this one, unless both are the same instance.
 * Below API level 19 the suppressed exception is added through reflection.
 */
fun Throwable.addSuppressedThrowable(exception: Throwable) {
    // Same instance is skipped; addSuppressed throws IllegalArgumentException for
    // self-suppression.
    if (this !== exception) {
        val sdkInt = ApiLevel.sdkInt
        // An unknown API level is treated as new enough.
        if (sdkInt == null || sdkInt >= 19) {
            addSuppressed(exception)
        } else {
            // If the reflective method is absent, nothing is added.
            SuppressedCaller.addSuppressed?.invoke(this, exception)
        }
    }
}

fun Throwable.stackTraceToString(): String {
	val result = StringWriter()
	val writer = PrintWriter(result)
	printStackTrace(writer)
	writer.flush()
	return result.toString()
}
