/*
 * Picker version of the docs list. Each row shows a faded next arrow in place of the options icon.
 * Tapping a row or its icon opens DocumentsActivity in signature mode for that entry and closes
 * the current activity.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.scan.util.SwitchFunction
import document.viewholder.DocumentViewHolder
import files.FileEntry
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentDocsBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment.DocsViewBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

class SignatureDocsFragment : InjectableFinalDocsFragment<DocsViewBinding>() {
    companion object {
        const val defaultRequestCode = 0
    }

    /**
     * Replaces the base no-op; this runs for every bound row, so recycled holders always show the
     * arrow.
     */
    override fun bindItem(holder: DocumentViewHolder, position: Int) {
        (holder.binding as ItemDocumentBinding).ivOptions.alpha = 0.4f
        (holder.binding as ItemDocumentBinding).ivOptions.setImageResource(R.drawable.ic_navigate_next_small)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DocsViewBinding {
        val binding = FragmentDocsBinding.inflate(layoutInflater, parent, false)
        return DocsViewBinding(binding.root, binding.dirRecycler, binding.noFilterLayout)
    }


    /**
     * A stable sort on a Boolean key puts entries whose key is false before those whose key is
     * true, and the sorter's order holds within each group. The base class then still moves
     * directories to the front.
     */
    override fun sortItems(data: MutableList<FileEntry>) {
        data.sortWith(compareBy { SwitchFunction(16)(it) as Boolean })
    }

    override fun onItemClick(position: Int) {
        val item = adapter.items[position]
        startActivity(
            Intent(context, DocumentsActivity::class.java).apply {
                // The extra carries the item's string form rather than a File or path object.
                putExtra(
                    "dir",
                    "$item"
                )
                putExtra(
                    "go_signature",
                    true
                )
            }
        )
        // Finishing the host keeps this picker off the back stack after DocumentsActivity opens.
        requireActivity().finish()
    }


    /**
     * There is no menu here; the options icon behaves exactly like a row tap.
     */
    override fun showFileOptions(position: Int) {
        onItemClick(position)
    }

}
