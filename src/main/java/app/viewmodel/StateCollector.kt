/*
 * Routes values from several flows to their targets according to a kind code fixed at
 * construction, casting target to the type that code expects. Folder lists replace a
 * FolderViewModel's folders and re-run its current filter. Image info is stored on a
 * FileInfoLoader and loaded as a general file, and filtered images go to a FilterLambda. Some
 * codes forward the value or throw depending on its state, and any unlisted code calls target as a
 * no-argument function. Pairing a kind with the wrong target type fails with ClassCastException on
 * the first emission.
 */
package app.viewmodel

import app.data.DataStoreState
import app.data.FileInfoLoader
import app.data.Kind
import app.filter.FilterLambda
import filters.ImageFilter
import ii.w_2
import ki.b_2
import kotlinx.coroutines.flow.FlowCollector
import app.data.d_2
import app.data.l1_2
import app.data.o0_2
import app.data.v1_2
import app.data.x1_2
import app.data.y0_2
import kotlin.NoWhenBranchMatchedException

// Lightweight FlowCollector bridging Flow.collect to concrete target actions.
class StateCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            SRC_FOLDERS -> {
                // The cast is unchecked, so element types are only checked when the paths are
                // used.
                val paths = value as List<String>
                (target as FolderViewModel).folders = paths
                // Re-applying currentFolder publishes the new list through folderState at once.
                target.filterByFolder(target.currentFolder)
            }
            SRC_IMAGE_INFO -> {
                val info: DataStoreState = value as DataStoreState
                (target as FileInfoLoader).fileInfoState = info
                // Loads by the path of info.file with Kind.GENERAL.
                target.loadFileInfo(info.file.path, Kind.GENERAL)
            }
            // Passes the value to target.d.b, using b_2.b when the value is null.
            SRC_PREFERENCES -> (target as w_2).d.b(value ?: b_2.b)
            SRC_SORT_ORDER -> {
                // Only a d_2 state passes a value on, emitting state.b into target as a collector.
                // l1_2 rethrows state.b, and y0_2 and x1_2 throw IllegalStateException.
                when (val state = value as v1_2) {
                    is l1_2 -> throw state.b
                    is d_2 -> (target as FlowCollector<Any?>).emit(state.b)
                    is y0_2, is x1_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            SRC_FILTER_REFRESH -> {
                val owner = target as o0_2
                // Calls o0_2.e with true only when owner.h.o() is not a y0_2.
                if (owner.h.o() !is y0_2) o0_2.e(owner, true)
            }
            SRC_FILTERED -> (target as FilterLambda).invoke(value as ImageFilter)
            else -> (target as () -> Unit).invoke()
        }
    }

    companion object {
        const val SRC_FOLDERS = 0
        const val SRC_IMAGE_INFO = 1
        const val SRC_PREFERENCES = 2
        const val SRC_SORT_ORDER = 3
        const val SRC_FILTER_REFRESH = 4
        const val SRC_FILTERED = 5
        /**
         * Has no branch of its own, so it falls into the else and invokes target as a no-argument
         * function.
         */
        const val SRC_ACTION = 6
    }
}
