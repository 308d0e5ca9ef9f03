/*
 * Shows one page's bitmap in a subsampling image view. The shared FilterRepository loads that
 * bitmap for the path given in the fragment arguments.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.scan.FilterRepository
import splitties.fragmentargs.arg
import com.davemorrissey.labs.subscaleview.ImageSource
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterPageBinding

class FilterPageFragment : InjectedFragmentBase4<FragmentFilterPageBinding>() {
    private val viewModel: FilterRepository by activityViewModels()
    /**
     * The arg delegate keeps path in the fragment arguments, so it must be set before the view is
     * created.
     */
    var path: String by arg()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFilterPageBinding = FragmentFilterPageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any image the view still holds is released before the new load starts.
        useVB { imagePreview.recycle() }
        viewModel.loadBitmap(path, this) { bitmap ->
            useVB { imagePreview.setImage(ImageSource.bitmap(bitmap)) }
        }
    }

    companion object
}
