package files

import app.proto.ResourceLookup
import app.resources2.ScannerApplication
import app.scan.util.SortComparator

class FileSorter (
    context: ScannerApplication
) {
    val preferences = ResourceLookup.getPreferences(context)
    fun sortFiles(files: MutableList<JpgFile>) {
        // Unset defaults to 103; any other unknown value leaves the order unchanged.
        when (preferences.getInt("sort_order", 103)) {
            // Lists of zero or one item are not sorted.
            101 -> if (files.size > 1) files.sortWith(SortComparator(23))
            102 -> if (files.size > 1) files.sortWith(SortComparator(25))
            103 -> if (files.size > 1) files.sortWith(SortComparator(24))
            104 -> if (files.size > 1) files.sortWith(SortComparator(22))
        }
    }
}
