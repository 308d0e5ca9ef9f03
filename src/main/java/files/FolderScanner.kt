/*
 * Finds folders by name under the storage root, two levels deep. The root is listed with a blank
 * filter, so every subfolder but "signatures" goes through ImageFolders.detectSource. A JpgFile
 * result is kept if its own name matches; a Directory result is searched for matching child
 * folders that become JpgFile.
 */
package files

import app.bridge.ImageFolders
import app.proto.ScanFiles
import app.resources2.ScannerApplication
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FolderScanner @Inject constructor(
    context: ScannerApplication,
    val sort: FileSorter
) {
    val rootPath = ScanFiles.getStorageRootPath(context)
    fun search(filter: String): List<JpgFile> {
        val items = listFiles2(rootPath, "")
        val files = mutableSetOf<JpgFile>()
        items.forEach { item ->
            when (item) {
                is JpgFile -> {
                    if(int(item.file, filter)) {
                        files.add(item)
                    }
                }
                is Directory -> {
                    listFiles2(item.path, filter).filterIsInstance<JpgFile>().forEach {
                        files.add(it)
                    }
                }
            }
        }
        return files.toList()
    }

    companion object {
        @JvmStatic
        fun listFiles2(folder: String, filter: String) = File(folder)
            .listFiles()
            ?.toList()
            ?.filter { int(it, filter) }
            ?.map { ImageFolders.detectSource(it) } ?: listOf()

        @JvmStatic
        fun int(file: File, filter: String) = (filter.isBlank() || file.name.equals(
            filter,
            ignoreCase = true)) &&
                file.isDirectory && file.name != "signatures"
    }
}
