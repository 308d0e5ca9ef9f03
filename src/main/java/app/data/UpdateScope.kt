/*
 * Holds one update's transform, ack, prior state and caller context.
 */
package app.data

import kotlin.coroutines.CoroutineContext

class UpdateScope(
        val transform: suspend (t: Any?) -> Any?,
        val ack: gi.o_2,
        val state: v1_2?,
        val callerContext: CoroutineContext
)
