package app.docs.compress

import app.bundle.bundleOf
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.DrawableResources
import app.resources2.StringIds
import app.scan.util.SwitchFunction
import document.viewholder.DocumentViewHolder
import files.FileEntry
import files.JpgFile
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentDocsBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment

/**
 * Lists documents for picking one to compress. Titles and selection are passed on through v().c0
 * with a bundle and an action key.
 */
class DocsListFragment : BaseDocsFragment<CommonDocsFragment.DocsViewBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun P() {
        super.P()

        // Throws if the fragment is not attached, because of context!!.
        v().c0(bundleOf("title" to context!!.resources.getString(StringIds.select_file)), "set_title")
    }

    override fun onItemSelected(position: Int) {
        selectItem(position)
    }

    override fun sortItems(data: MutableList<FileEntry>) {
        data.sortWith(comparator = SwitchFunction(18))
    }

    /**
     * This assumes every holder wraps an ItemDocumentBinding, or the cast throws. The options icon
     * is dimmed to 40% and shown as a forward arrow.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        (holder.getBinding() as ItemDocumentBinding).ivOptions.alpha = 0.4f
        (holder.getBinding() as ItemDocumentBinding).ivOptions.setImageResource(DrawableResources.ic_navigate_next_small)
    }


    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = FragmentDocsBinding.inflate(t(), viewGroup, false).run {
        CommonDocsFragment.DocsViewBinding(root, dirRecycler, noFilterLayout)
    }

    override fun selectItem(position: Int) {
        // Items that are not JpgFile are ignored, so selecting them does nothing.
        val selectedItem = adapter.items[position] as? JpgFile ?: return

        v().c0(bundleOf("path" to selectedItem.path), "select_file")
    }
}
