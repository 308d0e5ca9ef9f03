/*
 * Single callback carrying the paths of all written split parts.
 */
package preview

/** The split screen: told when the parts are written, with their paths. */
interface SplitPdfCallback {
    fun onSplitFinished(paths: List<String>)
}
