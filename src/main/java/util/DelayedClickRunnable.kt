/*
 * Lets one Runnable type carry two delayed actions that are chosen when it runs; target's type
 * must match kind, since the cast fails otherwise.
 */
package util

import android.widget.CompoundButton

/**
 * A posted click follow-up chosen by [kind]: 17 runs the Runnable [target] (PolygonView's corner
 * reset), 23 unchecks the CompoundButton [target] again (the remove-watermark switch once the
 * paywall has opened).
 */
class DelayedClickRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        // Every kind other than 23 takes the Runnable branch.
        when (kind) {
            23 -> (target as CompoundButton).isChecked = false
            else -> (target as Runnable).run()
        }
    }
}
