/*
 * Hands CarouselPageAdvancer(pageCount) to the paywall fragment's binding once per timer tick.
 */
package paywall

import java.util.TimerTask

/**
 * Runs on the Timer's thread, so the page step (CarouselPageAdvancer) is posted to the main thread
 * and done through the fragment's binding; once the view is gone useVB skips it.
 */
class CarouselTimerTask(private val fragment: PaywallFragment, private val pageCount: Int) : TimerTask() {
    override fun run() {
        // With the fragment detached, activity is null and the tick does nothing.
        fragment.activity?.runOnUiThread { fragment.useVB(CarouselPageAdvancer(pageCount)) }
    }
}
