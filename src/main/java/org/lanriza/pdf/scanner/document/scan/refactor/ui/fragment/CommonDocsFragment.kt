/*
 * Base fragment that lists the entries under the root folder argument and reacts to taps on them.
 * applySort is the single refresh path. It loads entries for root and sortOrder, orders them with
 * the injected sorter and the sortItems hook, moves directories to the front and submits the
 * result to the adapter. onViewCreated runs it once, then registers DocsUpdateHandler callbacks
 * for premium-state changes and the listed broadcast events. Subclasses supply the binding through
 * DocsViewBinding and may override loadFiles, sortItems, bindItem and the click handlers.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapters.DocsItemListener
import app.adapters.DocumentAdapter
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.dialog.DocumentMenuFragment
import app.docs.NoFilterVisibilityUpdater
import org.lanriza.pdf.scanner.document.scan.utils.BroadcastObserver
import app.filter.BaseBindingFragment
import app.filter.DocsFragmentProvider
import app.filter.DocsUpdateHandler
import splitties.fragmentargs.argOrElse
import app.main.MultiActionLambda
import app.proto.logEvent
import app.viewmodel.ObserverAdapter
import billing.BillingManager
import document.viewholder.DocumentViewHolder
import files.Directory
import files.FileEntry
import files.FileSorter
import files.FolderScanner
import files.JpgFile
import javax.inject.Inject

abstract class CommonDocsFragment<VB : CommonDocsFragment.DocsViewBinding> : BaseBindingFragment<VB>(), DocsItemListener {
    /**
     * Read from the fragment arguments; the provider lambda supplies the value when the argument
     * is absent.
     */
    val root: String by argOrElse(DocsFragmentProvider(this, 2) as () -> String)
    @Inject
    lateinit var fileManager: FolderScanner
    var sortOrder = ""

    @Inject
    lateinit var sorter: FileSorter

    init {
        // Created eagerly; its value is never read
        lazy(DocsFragmentProvider(this, 0))
    }

    @get:JvmName("adapterValue") // getAdapter() below is the same adapter under the Java name
    val adapter: DocumentAdapter by lazy(DocsFragmentProvider(this, 1) as () -> DocumentAdapter)
    /**
     * Set only when a JpgFile is tapped, just before the interstitial is requested.
     */
    var clickedPosition = 0
    @Inject
    lateinit var interstitial: InterstitialAdManager
    @Inject
    lateinit var billingProvider: BillingManager
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PdfCreatorListener) {
            val listener: PdfCreatorListener = context
        }
    }

    final override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useBinding(DocsUpdateHandler(this, 0))
        applySort(sortOrder)
        // Observing with viewLifecycleOwner ties the callback to the current view, so it stops
        // when that view is destroyed.
        billingProvider.premiumStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(DocsUpdateHandler(this, 1)))

        // These event names go to a DirectoryObserver tied to the view's lifecycle.
        val updateEvents = arrayOf("update_dirs", "update_main", "file_changed", "sort_changed", "change-flag")
        BroadcastObserver(
            requireContext(),
            viewLifecycleOwner.lifecycle,
            updateEvents,
            DocsUpdateHandler(this, 2)
        )
    }

    override fun bindItem(holder: DocumentViewHolder, position: Int) = Unit

    open fun loadFiles(): List<FileEntry> {
        return FolderScanner.listFiles2(root, sortOrder)
    }


    override fun showFileOptions(position: Int) {
        // Only FileEntry items open the sheet, which receives the entry's absolute path and an
        // empty password.
        val f = getAdapter().items[position]
        if (f is FileEntry) {
            val fragmentManager = requireActivity().supportFragmentManager
            val menu = DocumentMenuFragment()
            menu.arguments = bundleOf("path" to f.file.absolutePath, "password" to "")
            menu.show(fragmentManager, "Modal Bottom Sheet")
        }
    }

    /**
     * Hook for subclasses, called after the injected sorter, so an override reorders the sorter's
     * output.
     */
    open fun sortItems(data: MutableList<FileEntry>) {
    }

    fun getAdapter(): DocumentAdapter {
        return adapter
    }

    fun applySort(sort: String) {
        sortOrder = sort
        val folders = loadFiles().toMutableList()
        sorter.sortFiles(folders)
        useBinding(NoFilterVisibilityUpdater(folders, 1))
        // The copy keeps sortItems and the directory move below from changing the list already
        // handed to NoFilterVisibilityUpdater.
        val files = folders.toMutableList()
        sortItems(files)
        val folderList = files.filterIsInstance<Directory>()
        files.removeAll(folderList)
        // Directories go first and keep their relative order; for example, [a.pdf, DirB, c.jpg,
        // DirA] becomes [DirB, DirA, a.pdf, c.jpg].
        files.addAll(0, folderList)
        getAdapter().submitList(files)
    }

    override fun onItemClick(position: Int) {
        logEvent(null, "click_main_item_context")
        // Only JpgFile and Directory items act on a tap; any other entry is logged and ignored.
        val item = getAdapter().items[position]
        if (item is JpgFile) {
            clickedPosition = position
            interstitial.showInterstitial(
                requireActivity() as AppCompatActivity,
                { MultiActionLambda(this, 1, item)() }
            )
        } else if (item is Directory) {
            val b = bundleOf(
                "root" to item.path
            )
            parentFragmentManager.setFragmentResult(
                "open_folder",
                b
            )
        }
    }

    /**
     * Gives the base class a layout-independent handle on the root view, the list and the
     * no-filter layout, which subclasses build from their own generated binding.
     */
    open class DocsViewBinding(
        private val rootView: View,
        val dirRecycler: RecyclerView,
        val noFilterLayout: View,
    ) : ViewBinding {
        override fun getRoot(): View {
            return rootView
        }


    }

}
