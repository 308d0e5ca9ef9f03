/*
 * Suspends while collecting the session's d, wrapping the action in a SuspendAdapter of kind 1.
 */
package app.bitmap

import app.resources.ValueAction
import app.scan.SuspendAdapter
import com.google.android.gms.internal.ads.pr

class PreviewFlowCollector(
    private val session: pr,
    private val block: ValueAction,
) {
    suspend fun run() {
        session.d.collect(SuspendAdapter(1, block))
    }
}
