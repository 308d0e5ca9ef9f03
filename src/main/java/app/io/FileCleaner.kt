/*
 * Deletes a file or a whole folder tree; returns false when any entry remains.
 */
package app.io

import java.io.File

/** Deletes a cache entry after a scan is saved (app/callback/CallbackDispatcher case 3): a folder with its content. */
object FileCleaner {
    fun delete(file: File): Boolean = file.deleteRecursively()
}
