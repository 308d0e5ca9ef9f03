package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Keeps the restarter's started flag in step with the owner's lifecycle.
class RestarterObserver(val restarter: SavedStateRestarter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only start and stop change the flag; other events leave the last value in place.
        if (event == Lifecycle.Event.ON_START) {
            restarter.isStarted = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.isStarted = false
        }
    }
}
