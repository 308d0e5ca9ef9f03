/*
 * Callbacks that a file-list adapter routes to its host; each passes the row's adapter position,
 * and bindItem passes the holder too.
 */
package app.adapters

import document.viewholder.DocumentViewHolder

/**
 * The file list's host: it binds each document or folder row, opens a row on a tap and shows the
 * row's options menu on its options icon or a long press.
 */
interface DocsItemListener {
    fun bindItem(holder: DocumentViewHolder, position: Int)

    fun showFileOptions(position: Int)

    fun onItemClick(position: Int)
}
