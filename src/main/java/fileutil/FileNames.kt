/*
 * Strips only the last extension: "a.b.jpg" gives "a.b".
 */
package fileutil

import java.io.File

object FileNames {
    /** The file's name without its extension: "12" for 12.jpg. */
    fun baseName(file: File): String = file.nameWithoutExtension
}
