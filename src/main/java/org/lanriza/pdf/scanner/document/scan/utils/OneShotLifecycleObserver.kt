/*
 * Runs its block the first time an event moves the owner into the target state, then unregisters
 * itself.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OneShotLifecycleObserver(
    private val targetEvent: Lifecycle.State,
    private val block: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (targetEvent == event.targetState) {
            block()
            source.lifecycle.removeObserver(this)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }
}
