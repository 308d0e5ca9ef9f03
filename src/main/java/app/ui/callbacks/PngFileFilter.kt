/*
 * Accepts regular files ending in .png in any letter case; folders are rejected.
 */
package app.ui.callbacks

import java.io.File
import java.io.FileFilter

/**
 * Accepts the PNG files of a folder (the saved signatures).
 */
class PngFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.extension.equals("png", ignoreCase = true)
}
