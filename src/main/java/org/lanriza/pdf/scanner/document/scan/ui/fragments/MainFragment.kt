/*
 * Lists the subfolders of the app's external Pictures directory, filtered by a search string and
 * sorted by a saved preference code. When there is no subscription, a NativeLoader row is added to
 * the list. Every refresh goes through search, which reads path and sPref from onCreateView and
 * dirAdapter from onViewCreated, so it can only run after both. Refreshes are triggered by the
 * initial view setup, premium state changes, three fragment results and a local broadcast. A tap
 * opens DocumentsActivity after the interstitial and a long press opens DirItemMenuDialog.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeLoader
import org.lanriza.pdf.scanner.document.scan.adapters.DirAdapter
import org.lanriza.pdf.scanner.document.scan.adapters.FilesDiffUtilCallback
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentMainBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DirItemMenuDialog
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

@AndroidEntryPoint
class MainFragment : Fragment(), DirAdapter.DirAdapterInterface {
    /**
     * Handed to DirAdapter as its starting list; click and long-click handlers read entries from
     * it by adapter position.
     */
    private val dirList = ArrayList<Any>()
    private lateinit var dirAdapter: DirAdapter
    private var searchText = ""
    /**
     * Position of the last tapped row, which the receiver refreshes when a change broadcast
     * arrives.
     */
    private var itemPreviewed = 0

    private var pdfCreatorListener: PdfCreatorListener? = null

    /**
     * Registered for "change-flag" local broadcasts. It reacts only when change_name or
     * change_preview is true, and the log reports only change_name.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val flag = intent.getBooleanExtra("change_name", false)
            if (flag || intent.getBooleanExtra("change_preview", false)) {
                dirAdapter.notifyItemChanged(itemPreviewed)
                search(searchText)
                dirRecycler.layoutManager?.scrollToPosition(0)
            }
            Log.d("PDFSCN", "MainActivity receiver got flag: $flag")
        }
    }

    private lateinit var path: File
    private lateinit var sPref: SharedPreferences

    private lateinit var dirRecycler: RecyclerView

    // Binding
    private val binding: FragmentMainBinding
        get() = _binding
            ?: throw RuntimeException("FragmentEditionBinding is null")
    /**
     * Non-null only from the inflate in onCreateView until onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: FragmentMainBinding? = null

    // Ad Inter
    @Inject lateinit var interstitial: InterstitialAdManager

    /** get all folders in dir */
    private fun getDirs(searchText: String): ArrayList<File> {
        val files = arrayListOf<File>()
        // listFiles returns null when path is not a readable directory, which yields an empty list
        // here.
        val dirs = path.listFiles()
        if (dirs != null) {
            for (i in dirs.indices) {
                // "signatures" is excluded by an exact, case-sensitive name check, while the
                // search match ignores case. An empty search text matches every folder, and "rec"
                // matches "Receipts".
                if (dirs[i].isDirectory && dirs[i].name != "signatures" && dirs[i].name.lowercase()
                        .contains(searchText.lowercase())
                ) files.add(dirs[i])
            }
        }
        return files
    }

    /** Show options dialog */
    private fun openFileOptions(position: Int) {
        // Entries that are not a File, such as the ad row, make this return without opening a
        // dialog.
        val file = dirList[position] as? File ?: return
        DirItemMenuDialog.show(parentFragmentManager, file)
    }

    /** Find a folder by a search string and listing them */
    private fun search(newText: String) {
        searchText = newText
        val files = getDirs(newText)
        // 101 sorts by name A to Z and 102 by name Z to A, compared in lowercase. 103 (the default
        // when unset) puts the newest modified first and 104 the oldest first. Any other value
        // keeps listFiles order.
        when (sPref.getInt("sort_order", 103)) {
            101 -> if (files.size > 1) files.sortBy { it2 -> it2.name.lowercase() }
            102 -> if (files.size > 1) files.sortByDescending { it2 ->
                it2.name.lowercase()
            }

            103 -> if (files.size > 1) files.sortByDescending { it2 ->
                it2.lastModified()
            }

            104 -> if (files.size > 1) files.sortBy { it2 -> it2.lastModified() }
        }
        // The empty check uses the folder count alone, before any ad row is added.
        if (files.isEmpty()) {
            binding.noFilterLayout.visibility = View.VISIBLE
        } else {
            binding.noFilterLayout.visibility = View.GONE
        }
        val listForDiffTest = mutableListOf<Any>()
        listForDiffTest.addAll(files)
        if (!BillingProvider.hasSubscription()) {
            // The ad goes in at index 1 only when there are more than two folders. With three
            // folders the rows are folder, ad, folder, folder.
            if (listForDiffTest.size > 2) {
                listForDiffTest.add(1, NativeLoader(requireContext(), this))
            }
        }
        // The diff is built from the list the adapter still holds, before submitData replaces it.
        // It covers the new rows, including the ad entry added above.
        val diffUtilCallback = FilesDiffUtilCallback(dirAdapter.list, listForDiffTest)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        dirAdapter.submitData(listForDiffTest)
        diffResult.dispatchUpdatesTo(dirAdapter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement PdfCreatorListener makes this cast throw
        // ClassCastException.
        pdfCreatorListener = context as PdfCreatorListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This registration is paired with the unregister in onDestroyView, so the receiver lives
        // as long as the view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            messageReceiver,
            IntentFilter("change-flag")
        )

        // Only update_main also scrolls back to the top; file_changed and sort_changed just rerun
        // the current search.
        setFragmentResultListener("update_main") { _, _ ->
            search(searchText)
            dirRecycler.layoutManager?.scrollToPosition(0)
        }
        setFragmentResultListener("file_changed") { _, _ ->
            search(searchText)
        }
        setFragmentResultListener("sort_changed") { _, _ ->
            search(searchText)
        }

        // Get front path and preferences
        path =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
        // path and sPref must be set before onViewCreated calls search, because getDirs and the
        // sort lookup read them.
        sPref =
            PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Inflate the layout for this fragment
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
        pdfCreatorListener = null
        // After this, any use of binding throws, which includes a search that reaches the
        // noFilterLayout lines.
        _binding = null
    }

    override fun onItemClicked(position: Int) {
        logAnalytic("click_main_item_context")
        val dir = dirList[position]
        itemPreviewed = position
        // The DocumentsActivity is started only from the interstitial callback. It receives the
        // folder's path string as the "dir" extra.
        interstitial.show(requireActivity() as AppCompatActivity) {
            val intent = Intent(requireContext(), DocumentsActivity::class.java)
            intent.putExtra("dir", dir.toString())
            startActivity(intent)
        }
    }

    override fun onItemLongClicked(position: Int) {
        openFileOptions(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dirRecycler = binding.dirRecycler
        // With no item animator, changes from dispatched diffs appear instantly.
        dirRecycler.itemAnimator = null
        dirAdapter = DirAdapter(dirList, this)
        dirRecycler.adapter = dirAdapter
        search(searchText)
        // When premium becomes true, the search runs again so the subscription check decides
        // afresh whether the ad row is shown.
        BillingProvider.premiumStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.isPremium)
                search(searchText)
        }
    }
}
