/*
 * Main screen that titles itself with the app name and shows a file list rooted at the storage
 * root path. Its nested list fragment sets its own root and sorts its entries. It inserts an ad
 * when billingProvider is not activated.
 */
package app.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.ads.NativeAdController
import app.dispatch.DispatchLambda
import app.proto.ScanFiles
import app.scan.util.SwitchFunction
import files.FileEntry
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentMainBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment

/**
 * Main screen file browser
 */
class MainFragment : HiltBindingDialogFragment<FragmentMainBinding>() {

    /**
     * JvmName moves the property getter off getTitleRes, whose JVM signature would otherwise clash
     * with the overriding function below.
     */
    @get:JvmName("titleResValue") // getTitleRes() below returns it
    @StringRes val titleRes: Int = R.string.app_name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useBinding(DispatchLambda(22, this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Ignores root; the returned fragment sets its own root argument in onAttach, before
     * super.onAttach runs.
     */
    override fun createFileListFragment(root: String): PasswordDocsFragment = MainFileListFragment()

    override fun getTitleRes(): Int = titleRes


    /**
     * Main screen file list, rooted at the storage root path
     */
    class MainFileListFragment : HiltDocsFragment() {

        override fun onAttach(context: Context) {
            arguments = bundleOf(
                "root" to ScanFiles.getStorageRootPath(requireContext())
            )
            super.onAttach(context)
        }

        override fun loadFiles(): List<FileEntry> {
            return fileManager.search(sortOrder)
        }

        /**
         * The ad is added through a MutableList<Any> cast, so the list ends up holding mixed
         * types. Example: 3 entries become 4 items with the ad at index 1, while 2 entries get no
         * ad.
         */
        override fun sortItems(data: MutableList<FileEntry>) {
            // A stable sort on a Boolean key: entries whose key is false come before true, and
            // each group keeps its relative order.
            data.sortWith(compareBy { SwitchFunction(21)(it) as Boolean })

            // Non-premium users get an ad as the second item when the list is long enough
            if (!billingProvider.isActivated() && data.size > 2) {
            (data as MutableList<Any>).add(1, NativeAdController(requireContext(), this, billingProvider, null))
            }
        }

        companion object {
            const val INITIAL_INDEX = 0
        }
    }
}
