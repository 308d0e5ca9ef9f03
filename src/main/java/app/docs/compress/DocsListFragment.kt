/*
 * Lists documents so one can be picked. Tapping a row or its options button sends the row's path
 * as the select_file result, and the title is set on every resume. Each row's options icon is
 * dimmed and replaced with a next arrow, so it reads as a forward step.
 */
package app.docs.compress

import android.content.Context
import androidx.core.os.bundleOf
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.fragment.app.setFragmentResult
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

class DocsListFragment : CommonDocsFragment<CommonDocsFragment.DocsViewBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A Hilt fragment: its fields come from its host screen's component.
        (FragmentComponentManager(this).generatedComponent() as DocsListFragment_GeneratedInjector).injectDocsListFragment(this)
    }

    override fun onResume() {
        super.onResume()

        // context!! throws if the fragment is detached when resumed.
        setFragmentResult("set_title", bundleOf("title" to context!!.resources.getString(StringIds.select_file)))
    }

    override fun showFileOptions(position: Int) {
        // The options button and a plain tap lead to the same selection.
        onItemClick(position)
    }

    override fun sortItems(data: MutableList<FileEntry>) {
        // compareBy on a Boolean puts items whose key is false before those whose key is true;
        // sortWith is stable, so order within each group is kept.
        data.sortWith(compareBy { SwitchFunction(18)(it) as Boolean })
    }

    override fun bindItem(holder: DocumentViewHolder, position: Int) {
        (holder.binding as ItemDocumentBinding).ivOptions.alpha = 0.4f
        (holder.binding as ItemDocumentBinding).ivOptions.setImageResource(DrawableResources.ic_navigate_next_small)
    }


    /**
     * Wraps the inflated root, recycler and empty-state layout into the binding type the base
     * class expects.
     */
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = FragmentDocsBinding.inflate(inflater, viewGroup, false).run {
        CommonDocsFragment.DocsViewBinding(root, dirRecycler, noFilterLayout)
    }

    override fun onItemClick(position: Int) {
        // Items that are not a JpgFile are ignored, so they send no result.
        val selectedItem = adapter.items[position] as? JpgFile ?: return

        setFragmentResult("select_file", bundleOf("path" to selectedItem.path))
    }
}
