/*
 * Base class for document-list screens. It lists the files under a root directory that match a
 * text filter, sorts them, puts folders first and gives the result to a DirAdapter in the
 * binding's RecyclerView. Every reload goes through filterAndSort, always with the last stored
 * filter. Reloads happen on view creation, on a "change-flag" broadcast and on four
 * lifecycle-bound actions. Subclasses supply the binding, may replace getFiles and can read
 * results through onDataLoaded; the lateinit services must be set before onViewCreated runs.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.lanriza.pdf.scanner.document.scan.adapters.DirAdapter
import adapter.DirAdapterListener
import ads.InterstitialManager
import analytics.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import args.ArgumentDelegate
import base.BindingFragment
import billing.BillingProvider
import binding.RootBinding
import broadcast.LocalBroadcaster
import bundles.Bundles
import files.DocumentItem
import files.FileItem
import files.FileManager
import files.FileSorter
import files.FolderItem
import holder.DirViewHolder
import host.DocsHost
import receivers.LifecycleBroadcastListener
import setup.ContextSetup
import sheets.FileActionsSheet

abstract class CommonDocsFragment<VB : CommonDocsFragment.DocsViewBinding> :
    BindingFragment<VB>(),
    DirAdapterListener {
    lateinit var fileManager: FileManager

    lateinit var sorter: FileSorter

    /**
     * The lambda yields the app-private files directory path, which getFiles lists.
     */
    private val rootDelegate = ArgumentDelegate { requireContext().filesDir.absolutePath }
    private val root: String by rootDelegate

    lateinit var interstitial: InterstitialManager

    lateinit var billingProvider: BillingProvider

    /**
     * Last query given to filterAndSort; broadcast-driven reloads reuse it, so an active search
     * survives refreshes.
     */
    var filter = ""

    /**
     * Set only for document taps, just before the interstitial is shown.
     */
    var clickedPosition = 0
    lateinit var dirAdapter: DirAdapter
    lateinit var dirRecycler: RecyclerView

    /**
     * Any broadcast this receives reloads the list with the stored filter.
     */
    private val changeFlagReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                filterAndSort(filter)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DocsHost) {
            val act = context
        }
    }

    final override fun M() {
        super.M()
        LocalBroadcaster.getInstance(requireContext()).unregister(changeFlagReceiver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Paired with the unregister in M; each view creation registers it again.
        LocalBroadcaster.getInstance(requireContext()).register(changeFlagReceiver, IntentFilter("change-flag"))

        ContextSetup.apply(requireContext())
        withBinding { dirRecycler = it.dirRecycler }
        dirRecycler.itemAnimator = null
        // The adapter must exist before filterAndSort runs, because filterAndSort writes into
        // dirAdapter.
        dirAdapter = DirAdapter(requireActivity(), this)
        dirRecycler.adapter = dirAdapter
        filterAndSort(filter)
        // Rebinds every row whenever the purchase state changes, for as long as the view exists.
        billingProvider.purchaseState.observe(viewLifecycleOwner) { dirAdapter.notifyDataSetChanged() }
        // Each of these actions reloads the list with the current filter. The listener is tied to
        // this fragment's view lifecycle.
        LifecycleBroadcastListener(
            requireContext(),
            viewLifecycleOwner.lifecycle,
            arrayOf(
                "update_dirs",
                "update_main",
                "file_changed",
                "sort_changed",
            ),
        ) { _, _ ->
            filterAndSort(filter)
        }
    }
    /**
     * The default lists root with the current filter; subclasses may swap the source.
     */
    open fun getFiles(): List<FileItem> {
        return fileManager.listFiles(root, filter)
    }

    override fun onItemClick(position: Int) {
        Analytics.logEvent(null, "click_main_item_context")
        // Documents show the interstitial, and folders pass their path as "root" to w(); other
        // item types do nothing.
        when (val item = dirAdapter.items[position]) {
            is DocumentItem -> {
                clickedPosition = position
                interstitial.show(requireActivity() as AppCompatActivity) { }
            }

            is FolderItem ->
                w().c0(
                    Bundles.fromPairs("root" to item.path),
                    "open_folder",
                )
        }
    }

    override fun onBindViewHolder(
        holder: DirViewHolder,
        position: Int,
    ) {}

    override fun onLockedItemClick(position: Int) {
        // Non-FileItem entries are ignored; the sheet gets the absolute path and an empty
        // password.
        val simple = dirAdapter.items[position] as? FileItem ?: return
        val fragmentManager = requireActivity().supportFragmentManager
        val sheet = FileActionsSheet()
        sheet.e0(Bundles.fromPairs("path" to simple.file.absolutePath, "password" to ""))
        sheet.l0(fragmentManager, "Modal Bottom Sheet")
    }

    /**
     * Receives the sorted list before folders move to the front, and that same list is reordered
     * right after this returns.
     */
    open fun onDataLoaded(items: List<FileItem>) {
    }

    /**
     * Stores query, then loads and sorts the files and shows noFilterLayout only when nothing
     * matched. Folders then move ahead of other items and keep their sorted order, so [docA, dirX,
     * docB, dirY] becomes [dirX, dirY, docA, docB].
     */
    fun filterAndSort(query: String) {
        filter = query
        val mutableItems = getFiles().toMutableList()
        sorter.sort(mutableItems)
        withBinding {
            it.noFilterLayout.visibility = if (mutableItems.isEmpty()) View.VISIBLE else View.GONE
        }
        val items = mutableListOf(*mutableItems.toTypedArray())
        onDataLoaded(items)
        val dirs = items.filterIsInstance<FolderItem>()
        if (dirs.isNotEmpty()) {
            items.removeAll(dirs)
            items.addAll(0, dirs)
        }
        dirAdapter.updateItems(items)
    }

    /**
     * The views every subclass binding must provide: the list and the layout shown when no file
     * matches.
     */
    open class DocsViewBinding(
        private val rootView: View,
        val dirRecycler: RecyclerView,
        val noFilterLayout: View,
    ) : RootBinding {
        override val root: View
            get() = rootView
    }
}
