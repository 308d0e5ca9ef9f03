/*
 * Lets the user pick an image folder from a bottom sheet. When the view is created, it binds the
 * adapter and loads the images off the main thread from the current snapshot of the image source.
 * It groups the image paths by parent directory, puts an "all photos" entry first, and submits the
 * list on Main. A tap returns the chosen path as a fragment result under "folder_select" and then
 * dismisses the sheet.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.adapters.Folder
import org.lanriza.pdf.scanner.document.scan.adapters.FolderSelectionAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.DialogFolderSelectionBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.ImageFilesSource

import splitties.toast.toast

@AndroidEntryPoint
class FolderSelectDialog @Inject constructor() :
    DialogBottomSheet<DialogFolderSelectionBinding>(true),
    FolderSelectionAdapter.FolderClickListener {

    @Inject
    lateinit var imageFilesSource: ImageFilesSource

    /**
     * Lazy, so requireContext() runs only on first use in onViewCreated, after the fragment is
     * attached.
     */
    private val adapter by lazy {
        FolderSelectionAdapter(requireContext(), this)
    }

    private fun loadFolders() {
        lifecycleScope.launch(Dispatchers.IO) {
            val folderNames = mutableSetOf<String>()
            val folderRefImages = mutableMapOf<String, String>()
            val counter = mutableMapOf<String, Int>()

            // A single read of the flow's current value, so images emitted later do not refresh
            // this list.
            val images = imageFilesSource.imagesFlow.value

            // Toast and dismiss touch the UI, so they switch to Main before the coroutine ends.
            if (images.isEmpty()) {
                withContext(Dispatchers.Main) {
                    toast("Images not found!")
                    dismiss()
                }
                return@launch
            }

            images.forEach {
                // For example, "/sdcard/DCIM/a.jpg" becomes "/sdcard/DCIM". A path with no '/' is
                // kept whole as its own folder name.
                val folderName = it.substringBeforeLast('/')
                folderNames += folderName
                // Only the first image seen in each folder becomes its reference image.
                if (folderRefImages[folderName] == null) {
                    folderRefImages[folderName] = it
                }
                // Three images under "/sdcard/DCIM" leave a count of 3 for that folder.
                counter[folderName] = (counter[folderName] ?: 0) + 1
            }

            // The set keeps insertion order, so folders are listed in the order their first image
            // appears.
            val folders = folderNames.map { folderName ->
                Folder(
                    folderName,
                    folderRefImages[folderName] ?: folderName,
                    counter[folderName] ?: 0
                )
            }.toMutableList()

            // Leading entry that covers every image
            val allPhotos = context?.resources?.getString(R.string.all_photos) ?: return@launch
            // This entry uses the first image overall and the total image count. It is reached
            // only while attached, because a null context returns above without submitting
            // anything.
            folders.add(0, Folder(
                allPhotos,
                images.first(),
                images.size
            ))

            withContext(Dispatchers.Main) {
                adapter.submit(folders)
            }
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFolderSelectionBinding {
        return DialogFolderSelectionBinding.inflate(layoutInflater, container, false)
    }

    override fun folderClick(folder: Folder, position: Int) {
        // Position 0 is the "all photos" entry, reported as an empty path
        setFragmentResult("folder_select", bundleOf(
            "path" to if (position == 0) "" else folder.path
        ))
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the dim flag leaves the screen behind the sheet undimmed. The dialog's window
        // exists by the time onResume runs.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Common.logFirebaseEvent("show_folder_select")

        binding.recycler.adapter = adapter

        loadFolders()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Hilt fills the injected field when this instance attaches, so the plain constructor
            // is enough here.
            FolderSelectDialog().show(fragmentManager, "folder_select")
        }
    }
}
