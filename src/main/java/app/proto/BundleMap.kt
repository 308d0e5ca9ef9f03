package app.proto

import android.os.Bundle

/**
 * The bundle's entries as a map, the form AppMetrica takes an event's parameters in.
 */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { get(it) }
