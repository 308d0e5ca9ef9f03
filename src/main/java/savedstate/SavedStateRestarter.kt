/*
 * Holds a single-attach flag, a restored Bundle, a registry and a map of named components for an
 * owner. attach requires the owner's lifecycle to still be INITIALIZED and not yet attached, then
 * runs onAttach and registers a RestarterObserver.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.w0_2
import o7.f_2
import r3.e_2

class SavedStateRestarter(
    val owner: e_2,
    val onAttach: w0_2
) {
    var isAttached = false
    var restoredState: Bundle? = null
    var pendingRestore = false
    val registry = f_2()
    val components = LinkedHashMap<String, Any>()
    /**
     * Starts true, so the restarter counts as started until the first ON_STOP.
     */
    var isStarted = true

    fun attach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
        check(!isAttached) { "SavedStateRegistry was already attached." }

        onAttach.invoke()
        lifecycle.addObserver(RestarterObserver(this))
        isAttached = true
    }
}
