/*
 * File filter that accepts only non-empty files with the png extension.
 */
package app.ui.callbacks

import java.io.File
import java.io.FileFilter

class DirectoryCallback : FileFilter {
    override fun accept(file: File?): Boolean {
        return file!!.length() > 0 && file.extension == "png"
    }
}
