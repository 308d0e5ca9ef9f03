/*
 * Tells DiffUtil how to match document rows across list updates.
 */
package org.lanriza.pdf.scanner.document.scan.utils.diffutils

import androidx.recyclerview.widget.DiffUtil
import java.io.File

/**
 * A document row stays the same item while its path does, and shows the same content while the
 * folder was not changed since.
 */
class FileDiffUtil : DiffUtil.ItemCallback<File>() {
    override fun areItemsTheSame(oldItem: File, newItem: File): Boolean = oldItem.absolutePath == newItem.absolutePath

    /**
     * A file saved again under the same path keeps its row but is rebound; two missing files both
     * report 0 and count as unchanged.
     */
    override fun areContentsTheSame(oldItem: File, newItem: File): Boolean = oldItem.lastModified() == newItem.lastModified()
}
