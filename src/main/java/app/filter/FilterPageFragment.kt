package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.scan.FilterRepository
import args.argument
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterPageBinding

class FilterPageFragment : InjectedFragmentBase4<FragmentFilterPageBinding>() {
    private val viewModel: FilterRepository by activityViewModels()
    /**
     * Read from the fragment arguments on first access.
     */
    private val path: String by argument()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFilterPageBinding = FragmentFilterPageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared before the async load, so no old image shows until the callback arrives.
        useVB { imageView.setImageDrawable(null) }
        // The result goes through useVB, so a bitmap that arrives after the view is gone is
        // dropped.
        viewModel.loadBitmap(path, this) { bitmap ->
            useVB { imageView.setImageBitmap(bitmap) }
        }
    }

    companion object
}
