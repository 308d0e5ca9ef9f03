/*
 * Shows one crop page inside the cropping pager. All pages share the activity's CropViewModel;
 * each page collects photosState while its view exists and redraws through a CallbackDispatcher
 * step with kind 4 whenever a new state arrives. newInstance stores the position in the arguments,
 * which the fragment manager restores after recreation.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.filter.BaseBindingFragment
import app.scan.CropViewModel
import app.scan.ElementAtIndexFlow
import callbacks.CallbackDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCroppingBinding

/**
 * One page of the crop step: the photo at [position] with its corner frame.
 */
class CropPageFragment : BaseBindingFragment<ItemCroppingBinding>() {
    /**
     * Scoped to the activity, so every page and the host see the same photo list.
     */
    private val viewModel: CropViewModel by activityViewModels()

    /**
     * Throws when the fragment was made without arguments; newInstance is the way to create one.
     */
    val position: Int
        get() = requireArguments().getInt("position")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemCroppingBinding =
        ItemCroppingBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new state of this page's photo is drawn again: picture, turn and corners.
        val page = FlowCollector<Any?> { image -> useVB(CallbackDispatcher(this@CropPageFragment, 4, image)) }
        // Tied to the view's lifecycle: collection stops when the view is destroyed and starts
        // again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // ElementAtIndexFlow wraps the page collector together with this page's position.
            viewModel.photosState.collect(ElementAtIndexFlow(page, position))
        }
    }

    companion object {
        fun newInstance(position: Int) = CropPageFragment().apply {
            arguments = bundleOf("position" to position)
        }
    }
}
