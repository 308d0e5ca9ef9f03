/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import kotlinx.coroutines.delay

private class FilterFragmentApplyChangesDelay {
    suspend fun run() = delay(500)
}
