/*
 * Checks the timing of the rating prompts kept in preferences: the first-scan prompt is due until
 * marked shown, and the easy-use prompt is held back after updateLastShowTime.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefRateTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstScanPromptShowsOnceAndKeepsAnHourGap() {
        val rate = PrefRate(context)
        assertTrue(rate.timeToShowRateForFirstScan())
        assertTrue(rate.timeToShowRateEasyUse())

        rate.updateLastShowTime()
        // another prompt within the hour is held back
        assertFalse(rate.timeToShowRateEasyUse())

        rate.firstScanRateShowed()
        // A new PrefRate on the same context reads the flag back, so it is stored rather than kept
        // in the object.
        assertFalse(PrefRate(context).timeToShowRateForFirstScan())
    }
}
