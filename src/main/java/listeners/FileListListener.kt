package listeners

/**
 * A screen whose file list shows a renamed entry.
 */
interface FileListListener {
    fun onRenamed(newName: String)
}
