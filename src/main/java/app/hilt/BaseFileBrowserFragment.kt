/*
 * Hosts a child file-list fragment in R.id.fragmentContainer and moves through a folder tree by
 * replacing that child on each move. currentPath holds the folder being shown. Each move copies it
 * into the activity-scoped FolderState.root, refreshes the title and toolbar, and decides whether
 * back presses are intercepted. Moves go down through a child's "open_folder" result and up
 * through back presses, stopping at fileManager.rootPath.
 */
package app.hilt

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import androidx.activity.addCallback
import app.filter.BaseBindingFragment
import app.viewmodel.FolderState
import files.FolderScanner
import java.io.File
import java.util.Locale
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment

/**
 * Base fragment for hierarchical file-browsing screens (Files, Main).
 *
 * Handles:
 * - Folder navigation state (FolderState ViewModel)
 * - Back press handling
 * - Activity visibility callbacks
 * - Toolbar button state management
 * - Title management based on current folder
 */
abstract class BaseFileBrowserFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    val folderViewModel: FolderState by activityViewModels()
    @Inject lateinit var fileManager: FolderScanner
    /**
     * Starts empty and is reset to the root every time the view is created, so the current folder
     * does not survive view recreation.
     */
    var currentPath: String = ""

    /**
     * Created on first access and tied to this fragment's lifecycle. It starts disabled and is
     * switched on only while below the root. Example: at /r/a/b with root /r/a, one back press
     * moves to /r/a, after which the callback disables itself.
     */
    val backPressedCallback by lazy {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!isAtRootFolder()) {
                currentPath = File(currentPath).parent.orEmpty()
                childFragmentManager.commit { replace(R.id.fragmentContainer, createFileListFragment(currentPath)) }
                folderViewModel.root = currentPath
                updateTitle()
                isEnabled = !isAtRootFolder()
            } else {
                // At the root, the callback disables itself and re-dispatches so the next callback
                // or the activity handles back. It then re-enables itself so it stays active for
                // later presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }.apply { isEnabled = false }
    }

    /** Factory method — subclasses create their specific FileListFragment type. */
    open fun createFileListFragment(root: String): PasswordDocsFragment =
        PasswordDocsFragment().apply { arguments = bundleOf("root" to root) }

    /** Title resource ID shown when at root folder. */
    @StringRes
    abstract fun getTitleRes(): Int

    /**
     * Compares paths case-insensitively and otherwise exactly, so "/R" and "/r" both count as the
     * root.
     */
    fun isAtRootFolder(): Boolean =
        fileManager.rootPath.lowercase(Locale.ROOT) == currentPath.lowercase(Locale.ROOT)

    /**
     * Turns off the up button and back handling while another screen is in front; onResume
     * restores both.
     */
    override fun onPause() {
        super.onPause()
        setToolbarButtonsEnabled(false)
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        folderViewModel.root = currentPath
        updateTitle()
        backPressedCallback.isEnabled = !isAtRootFolder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentPath = fileManager.rootPath
        folderViewModel.root = currentPath

        useBinding {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, createFileListFragment(currentPath))
                setReorderingAllowed(true)
            }
        }
        // A result without a path string is ignored. Otherwise the new folder is shown, and back
        // interception depends on whether that folder is the root.
        childFragmentManager.setFragmentResultListener("open_folder", this) { _, bundle ->
            bundle.getString(PasswordDocsFragment.OPEN_FOLDER_PATH_ARGUMENT)?.let {
                currentPath = it
                childFragmentManager.commit { replace(R.id.fragmentContainer, createFileListFragment(currentPath)) }
                folderViewModel.root = currentPath
                updateTitle()
                backPressedCallback.isEnabled = !isAtRootFolder()
            }
        }
    }

    fun setToolbarButtonsEnabled(enabled: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(enabled)
            setHomeButtonEnabled(enabled)
        }
    }

    fun updateTitle() {
        val isRoot = isAtRootFolder()
        val activity = requireActivity()
        if (isRoot) activity.setTitle(getTitleRes())
        else activity.setTitle(File(currentPath).name)
        setToolbarButtonsEnabled(!isRoot)
    }
}
