/*
 * Shows the image selection full screen and shares a FolderViewModel with the hosting activity.
 * ViewModelLazy takes the store, factory and extras producers in that order, which is why the
 * ViewModelGetter indices are 0, 2 and 1. At view creation the fragment runs ImageSelectionLambda
 * once with index 0. It then runs it with index 1 for every value observed from the view model.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.adapters.ImagePagerAdapter
import app.filter.ImageSelectionLambda as ImageSelectionFullAction
import app.proto.argumentProperty
import app.viewmodel.FolderViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionFullBinding

class ImageSelectionFullFragment : BaseBindingFragment<FragmentImageSelectionFullBinding>() {

    var pagerPosition: Int by argumentProperty(0)

    companion object

    // Shared with the hosting activity
    @Suppress("UNCHECKED_CAST")
    val selectionState: FolderViewModel by ViewModelLazy(
        FolderViewModel::class,
        ViewModelGetter(this, 0) as () -> ViewModelStore,
        ViewModelGetter(this, 2) as () -> ViewModelProvider.Factory,
        ViewModelGetter(this, 1) as () -> CreationExtras
    )

    /**
     * The adapter is built on first access, with no paths, and then reused for this fragment
     * instance.
     */
    val settings: ImagePagerAdapter by lazy {
        // paths starts empty, so the pager shows no pages until paths is reassigned.
        ImagePagerAdapter(childFragmentManager, lifecycle).apply { paths = emptyList() }
    }

    /**
     * The binding is inflated without being attached to group, and the fragment adds the returned
     * view itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentImageSelectionFullBinding =
        FragmentImageSelectionFullBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB(ImageSelectionFullAction(this, 0))
        selectionState.observe(this) { ImageSelectionFullAction(this, 1)(it) }
    }

}
