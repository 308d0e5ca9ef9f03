/*
 * Wraps a folder as JpgFile when a direct child has the extension jpg or png (case-sensitive),
 * otherwise as Directory.
 */
package app.bridge

import files.Directory
import files.FileEntry
import files.JpgFile
import java.io.File

object ImageFolders {
	@JvmStatic
	fun detectSource(file: File): FileEntry =
		if (file.listFiles().orEmpty().any { it.extension in listOf("jpg","png") }) JpgFile(file.absolutePath)
		else Directory(file.absolutePath)
}
