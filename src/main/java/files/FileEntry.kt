/*
 * Wraps a path as a list entry, with file, name and pages worked out from the path on each access.
 * Subclasses decide through accepts which children count, and through files how they are ordered.
 */
package files

import java.io.File

/**
 * An entry of the file lists: a document (JpgFile, a folder of page images) or a folder of
 * documents (Directory). The entry lists only the children that it accepts.
 */
abstract class FileEntry(val path: String) {
    val file: File
        get() = File(path)

    val name: String
        get() = file.name

    val pages: List<File>
        get() = listFiles()

    open fun listFiles(): List<File> {
        // File.listFiles returns null for a missing folder or a plain file, which gives an empty
        // list.
        return file.listFiles()?.filter { accepts(it) } ?: listOf()
    }

    abstract fun accepts(file: File): Boolean

    /**
     * The page files of this entry, in the order that sorter gives.
     */
    abstract fun files(sorter: FileSorter?): List<File>

    /** The entry is handed on as its path (the pickers put "$entry" into their intents). */
    override fun toString(): String = path
}
