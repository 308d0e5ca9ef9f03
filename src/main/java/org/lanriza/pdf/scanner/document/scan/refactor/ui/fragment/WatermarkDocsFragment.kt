/*
 * Chooses a document for watermarking. Each row's options icon becomes a faded forward arrow. Both
 * a row tap and an icon tap launch DocumentsActivity with the entry's string form in dir and
 * go_watermark set, then finish the host activity.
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

class WatermarkDocsFragment : InjectableDocsFragmentAlt<DocsViewBinding>() {
companion object {
    val defaultRequestCode = 0
}
    /**
     * Runs for every bound row, so a recycled holder never keeps the options icon from another
     * screen.
     */
    override fun bindItem(holder: DocumentViewHolder, position: Int) {
        (holder.binding as ItemDocumentBinding).ivOptions.alpha = 0.4f
        (holder.binding as ItemDocumentBinding).ivOptions.setImageResource(R.drawable.ic_navigate_next_small)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DocsViewBinding {
        val binding = FragmentDocsBinding.inflate(layoutInflater, parent, false)
        return DocsViewBinding(binding.root, binding.dirRecycler, binding.noFilterLayout)
    }


    override fun sortItems(data: MutableList<FileEntry>) {
        // Same ordering as the signature picker but keyed by SwitchFunction(17): false keys come
        // first, and equal keys keep the sorter's order because sortWith is stable.
        data.sortWith(compareBy { SwitchFunction(17)(it) as Boolean })
    }

    override fun onItemClick(position: Int) {
        val item = adapter.items[position]
            startActivity(
                Intent(context, DocumentsActivity::class.java).apply {
                    putExtra(
                        "dir",
                        "$item"
                    )
                    putExtra(
                        "go_watermark",
                        true
                    )
                }
            )
            // Closing the host after the launch leaves the watermark screen without this picker
            // behind it.
            requireActivity().finish()
    }


    /**
     * The icon offers no separate menu; it routes to the same navigation as tapping the row.
     */
    override fun showFileOptions(position: Int) {
        onItemClick(position)
    }


}
