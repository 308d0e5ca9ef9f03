package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import app.adapters.ImageSelectionHost
import app.viewmodel.FolderViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionGridBinding

class ImageSelectionFragment : HiltBaseFragmentA<FragmentImageSelectionGridBinding>(),
    ImageSelectionHost {
    private val viewModel: FolderViewModel by activityViewModels()
    /**
     * Created lazily once per fragment and reattached to each new recycler view.
     */
    private val adapter by lazy { ImageSelAdapter(this) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImageSelectionGridBinding =
        FragmentImageSelectionGridBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        useVB {
            // Mode 0 finishes the activity; mode 1 opens the folder dialog.
            backBtn.setOnClickListener(FragmentClickListener(this@ImageSelectionFragment, 0))
            title.setOnClickListener(FragmentClickListener(this@ImageSelectionFragment, 1))
            recycler.adapter=adapter

        }
        viewModel.observe(this, ::updateAdapter)
        // Listens on the activity's fragment manager under the "folder_select" key.
        requireActivity().supportFragmentManager.setFragmentResultListener("folder_select", this) { _, bundle ->
            val folder = bundle.getString("folder").orEmpty()
            // A missing or empty folder means all images; otherwise only images under that parent.
            if (folder.isEmpty()) adapter.updateAdapter(viewModel.images)
            else adapter.updateAdapter(viewModel.byParent(folder))
            // Mode 0 of the binder sets the title to match the chosen folder.
            useVB(FolderTitleBinder(folder, 0))
        }
    }

    private fun updateAdapter(list: List<String>) {
        adapter.updateAdapter(list)
    }


    /**
     * Delegated to the activity only if it implements ImageSelectionHost; otherwise nothing
     * happens.
     */
    override fun loadThumbnail(path: String, index: Int, imageView: AppCompatImageView) {
        (requireActivity() as? ImageSelectionHost)?.loadThumbnail(path, index, imageView)
    }

    override fun onItemClick(path: String) {

        (requireActivity() as? ImageSelectionHost)?.onItemClick(path)
    }
}
