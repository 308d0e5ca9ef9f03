/*
 * Shows a grid of images from the shared FolderViewModel and lets the user narrow it to one
 * folder. The back button and the title use FragmentClickListener, and the title opens the folder
 * dialog. A result under the key folder_select on the activity's fragment manager replaces both
 * the list and the title. Image clicks and selections go on to the activity when it is an
 * ImageSelectionHost, and are ignored otherwise.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import app.adapters.ImageSelectionHost
import app.adapters.ImageAdapter
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.FolderViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionGridBinding

class ImageSelectionFragment : HiltBaseFragmentA<FragmentImageSelectionGridBinding>(),
    ImageSelectionHost {
    val viewModel: FolderViewModel by activityViewModels()
    /**
     * The adapter is lazy because requireActivity only works once the fragment is attached.
     */
    val adapter by lazy { ImageAdapter(requireActivity() as AppCompatActivity, this, viewModel) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImageSelectionGridBinding =
        FragmentImageSelectionGridBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        useVB {
            back.setOnClickListener(FragmentClickListener(this@ImageSelectionFragment, 0))
            title.setOnClickListener(FragmentClickListener(this@ImageSelectionFragment, 1))
            imagesRecycler.adapter=adapter

        }
        viewModel.observe(this, ::updateAdapter)
        requireActivity().supportFragmentManager.setFragmentResultListener("folder_select", this) { _, bundle ->
            val folder = bundle.getString("path").orEmpty()
            // An empty or missing path shows every image; otherwise only images under that parent
            // folder are shown.
            if (folder.isEmpty()) adapter.submitList(viewModel.images)
            else adapter.submitList(viewModel.byParent(folder))
            useVB(FolderTitleBinder(folder, 0))
        }
    }

    private fun updateAdapter(list: List<String>) {
        adapter.submitList(list)
    }


    override fun onImageClicked(path: String, index: Int, imageView: AppCompatImageView) {
        (requireActivity() as? ImageSelectionHost)?.onImageClicked(path, index, imageView)
    }

    override fun onImageSelected(path: String) {

        (requireActivity() as? ImageSelectionHost)?.onImageSelected(path)
    }
}
