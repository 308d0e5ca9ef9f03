/*
 * Shows a bottom sheet that lists the folders holding the app's known images. When the view is
 * created, it reads the current list of image paths on an IO coroutine. It groups the paths by
 * parent directory in first-seen order, takes each folder's first image as its cover and counts
 * its images. It then puts an all-photos entry first and hands the list to the adapter on the main
 * thread. If there are no paths, it shows a toast instead.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.adapters.Folder
import app.adapters.FolderAdapter
import app.bridge.ToastUtil
import org.lanriza.pdf.scanner.document.scan.utils.ImageFilesSource as MediaPathsRepository
import app.proto.logEvent
import app.resources2.StringIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.databinding.DialogFolderSelectionBinding
import java.util.HashMap
import java.util.LinkedHashSet

@AndroidEntryPoint
class FolderSelectionDialog : BaseBottomSheetFragment<DialogFolderSelectionBinding>(true) {
	@Inject
	lateinit var imageFilesSource: MediaPathsRepository

	/**
	 * Lazy, so requireContext is only called on first use after the fragment is attached. The
	 * adapter also receives this dialog.
	 */
	private val adapter by lazy {
		FolderAdapter(requireContext(), this)
	}

	override fun createContentBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFolderSelectionBinding {
		return DialogFolderSelectionBinding.inflate(inflater, container, false)
	}

	/**
	 * Injection runs here, so imageFilesSource is set before onViewCreated reads it.
	 */
	override fun onAttach(context: android.content.Context) {
		super.onAttach(context)
		(dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as FolderSelectionDialog_GeneratedInjector).injectFolderSelectionDialog(this)
	}

	override fun onResume() {
		super.onResume()
		// Clearing the dim flag on every resume keeps the content behind the sheet undimmed.
		dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		logEvent(bundleOf("param" to ""), "show_folder_select")
		binding.recycler.adapter = adapter
		val allPhotosTitle = getString(StringIds.all_photos)
		// The application context is taken before the coroutine starts, so the toast later does
		// not need requireContext.
		val appContext = requireContext().applicationContext
		lifecycleScope.launch(Dispatchers.IO) {
			// A LinkedHashSet keeps folders in the order their first image appears, and it drops
			// repeated directories.
			val categories: MutableSet<String> = LinkedHashSet()
			val foldersMap: MutableMap<String, String> = HashMap()
			val folderCount: MutableMap<String, Int> = HashMap()

			// Reads the flow's value once, so later updates are not reflected in this list.
			val paths = imageFilesSource.imagesFlow.value
			if (paths.isNotEmpty()) {
				for (imagePath in paths) {
					// Example: "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM". A path without '/' is
					// used whole as its own directory.
					val dirPath = imagePath.substringBeforeLast('/')
					categories.add(dirPath)
					val imagePathF = foldersMap[dirPath]
					// Only the first image seen in each folder is kept as its cover.
					if (imagePathF == null) foldersMap[dirPath] = imagePath
					folderCount[dirPath] = (folderCount[dirPath] ?: 0) + 1
				}
				val folderList = categories.map {
					Folder(
						it,
						foldersMap[it] ?: it,
						folderCount[it] ?: 0
					)
				}.toMutableList()
				// Example: the paths [a/1, b/2, a/3] give [all photos (cover a/1, 3), a (cover
				// a/1, 2), b (cover b/2, 1)].
				folderList.add(0, Folder(allPhotosTitle, paths.first(),paths.size))
				withContext(Dispatchers.Main)  {
					adapter.submitList(folderList)
				}
			} else {
				withContext(Dispatchers.Main)  {
					ToastUtil.makeText(appContext, StringIds.image_not_found).show()
				}
			}
		}
	}


}
