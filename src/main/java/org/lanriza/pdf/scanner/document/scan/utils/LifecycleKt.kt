/*
 * Runs a block when a Lifecycle reaches a given state, at once if it is already there, otherwise
 * through a one-shot observer.
 */
@file:JvmName("LifecycleKt")

package org.lanriza.pdf.scanner.document.scan.utils

import androidx.lifecycle.Lifecycle

fun Lifecycle.invokeOn(
    state: Lifecycle.State,
    block: () -> Unit
) {
    // Only an exact match runs now, so a lifecycle already past the state waits for a later event.
    if (currentState == state) {
        block()
    } else {
        addObserver(OneShotLifecycleObserver(state, block))
    }
}

fun Lifecycle.invokeOnDestroy(block: () -> Unit) = invokeOn(
    Lifecycle.State.DESTROYED, block
)

fun Lifecycle.invokeOnResume(block: () -> Unit) = invokeOn(
    Lifecycle.State.RESUMED, block
)
