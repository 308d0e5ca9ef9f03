/*
 * Treats a folder whose children are folders: each child goes through ImageFolders.detectSource,
 * only JpgFile results are kept and optionally sorted, and their contents are merged into one
 * list.
 */
package files

import app.bridge.ImageFolders
import java.io.File

class Directory(path: String) : FileEntry(path) {
    override fun accepts(file: File): Boolean {
        return file.isDirectory
    }

    override fun files(sorter: FileSorter?): List<File> {
        val items = listFiles().map {
            ImageFolders.detectSource(it)
        }.filterIsInstance<JpgFile>().toMutableList()

        sorter?.sortFiles(items)
        return collectFiles(items)
    }

    companion object {

        @JvmStatic
        fun collectFiles(list: List<FileEntry>): List<File> {
            val files = mutableSetOf<File>()
            list.forEach { files.addAll(it.listFiles()) }
            return files.toList()
        }
    }
}
