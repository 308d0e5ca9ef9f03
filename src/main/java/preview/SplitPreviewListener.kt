/*
 * Single callback carrying the name typed for a split part.
 */
package preview

/** The split screen: takes the new name of the part being renamed. */
interface SplitPreviewListener {
    fun renameSplitFile(name: String)
}
