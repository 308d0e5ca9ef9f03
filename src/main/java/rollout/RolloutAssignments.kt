/*
 * Keeps a list of rollout assignments capped at maxEntries, with synchronized snapshot reads and
 * whole-list replacement that truncates oversize input and logs a warning.
 */
package rollout

import android.util.Log
import java.util.Collections

class RolloutAssignments {
    @JvmField
    val assignments: ArrayList<Any>

    @JvmField
    var maxEntries: Int = 0

    constructor() {
        assignments = ArrayList()
        maxEntries = 128
    }

    constructor(routes: ArrayList<Any>) {
        assignments = routes
    }

    val rolloutAssignments: List<Any>
        get() = synchronized(this) {
            // Copies under the lock and wraps the copy read-only, so callers see a fixed snapshot
            // and cannot change the backing list.
            Collections.unmodifiableList(ArrayList(assignments))
        }

    fun hasRoomForRollouts(): Boolean {
        return assignments.size < maxEntries
    }

    fun replaceRolloutAssignments(list: List<Any>): Boolean {
        synchronized(this) {
            // Clearing first means oversize input still replaces everything; for example, 130
            // entries with maxEntries 128 keep the first 128 and log 2 ignored.
            assignments.clear()
            if (list.size <= maxEntries) {
                return assignments.addAll(list)
            }
            Log.w(
                "FirebaseCrashlytics",
                "Ignored " + (list.size - maxEntries) + " entries when adding rollout assignments. Maximum allowable: " + maxEntries,
                null
            )
            // Only the first maxEntries assignments are kept
            return assignments.addAll(list.subList(0, maxEntries))
        }
    }

}
