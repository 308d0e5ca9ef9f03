/*
 * Runs a block at most once per interval, measured by wall-clock time from the last run.
 */
package app.main

import com.google.android.gms.internal.ads.ff0
import com.google.android.gms.internal.ads.q0_2

class Throttler(
    private val intervalMillis: Int  = 1000,
    private var lastRunMillis: Long = 0L
) {

    fun runThrottled(code: () -> Unit) {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strictly greater. With interval 1000 and a last run at 5000, a call at
        // 6000 is skipped and one at 6001 runs; lastRunMillis of 0 lets the first call through.
        if (currentTimeMillis - lastRunMillis > intervalMillis) {
            lastRunMillis = currentTimeMillis
            code()
        }
    }

    companion object {
        /**
         * The value from scratch.v() becomes intervalMillis and the one from scratch.G() becomes
         * lastRunMillis, in that order, after input.x and scratch.j run.
         */
        fun readBoxHeader(input: q0_2, scratch: ff0): Throttler {
            input.x(scratch.a, 0, 8, false)
            scratch.j(0)
            val length = scratch.v()
            val type = scratch.G()
            return Throttler(length, type)
        }
    }
}
