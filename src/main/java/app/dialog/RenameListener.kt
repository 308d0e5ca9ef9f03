/*
 * Implementers receive only the new name, not the old name or the renamed item.
 */
package app.dialog

/**
 * Told the new name once a document or folder has been renamed.
 */
interface RenameListener {
    fun onRenamed(newName: String)
}
