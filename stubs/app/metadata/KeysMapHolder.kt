// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.metadata

import app.keys.KeyValues
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class KeysMapHolder(val writer: Any?, val keysScope: Any?) {
    val queuedWrite = AtomicReference<Any?>()
    val keysMap = AtomicMarkableReference<KeyValues>(KeyValues(), false)
}
