package app.bridge

import files.Directory
import files.FileEntry
import files.JpgFile
import media.MediaSource
import java.io.File

object ImageFolders {
	@JvmField
	var mediaSource: MediaSource? = null
	
	/**
	 * Any child ending exactly in jpg or png gives JpgFile; unlistable paths give Directory.
	 */
	@JvmStatic
	fun detectSource(file: File): FileEntry =
		if (file.listFiles().orEmpty().any { it.extension in listOf("jpg","png") }) JpgFile(file.absolutePath)
		else Directory(file.absolutePath)
}
