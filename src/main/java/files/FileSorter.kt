/*
 * Sorts entries in place by the stored "sort_order" preference, each of four codes choosing a
 * SortComparator variant; a missing preference means 103, and any other value leaves the list as
 * it is.
 */
package files

import androidx.preference.PreferenceManager
import app.resources2.ScannerApplication
import app.scan.util.SortComparator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileSorter @Inject constructor(
    context: ScannerApplication
) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    fun <T : FileEntry> sortFiles(files: MutableList<T>) {
        when (preferences.getInt("sort_order", 103)) {
            // Lists of zero or one entry are never handed to a comparator.
            101 -> if (files.size > 1) files.sortWith(SortComparator(23))
            102 -> if (files.size > 1) files.sortWith(SortComparator(25))
            103 -> if (files.size > 1) files.sortWith(SortComparator(24))
            104 -> if (files.size > 1) files.sortWith(SortComparator(22))
        }
    }
}
