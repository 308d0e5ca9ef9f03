/*
 * Runs a block at most once per interval milliseconds and drops calls that arrive sooner. Each
 * instance keeps its own time.
 */
package org.lanriza.pdf.scanner.document.scan.utils

class CodeThrottle(private val interval: Int = 1000) {

    private var lastEventTime: Long = 0

    fun throttle(code: () -> Unit) {
        val eventTime = System.currentTimeMillis()
        if (eventTime - lastEventTime > interval) {
            lastEventTime = eventTime
            code.invoke()
        }
    }
}
