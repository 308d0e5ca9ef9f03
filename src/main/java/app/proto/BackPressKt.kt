/*
 * Wraps an action in a new, enabled BackPressCallback, registers it on the dispatcher, bound to
 * the owner's lifecycle when one is given, and returns the callback.
 */
package app.proto

import androidx.lifecycle.LifecycleOwner
import backnav.BackDispatcher

fun BackDispatcher.addBackCallback(
    owner: LifecycleOwner? = null,
    onBackPressed: ValueAction
): BackPressCallback {
    val callback = BackPressCallback(true, onBackPressed)
    if (owner!=null)
        this.addLifecycleCallback(owner, callback)
    else
        this.addCallback(callback)
    return callback
}
