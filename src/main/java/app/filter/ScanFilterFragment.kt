/*
 * Places a FilterFragment in filterFrame, sets up the screen through ScanFilterBinder cases 1 and
 * 2, and starts a RequestSender job on the shared FilterRepository. save hands the target folder
 * and ScanFilterBinder case 3 to the repository. Both view models are scoped to the activity, so
 * the other steps in the same activity share them.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.scan.FilterRepository
import app.scan.RequestSender
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentScanFilterBinding
import viewmodel.SaveViewModel
import java.io.File

/**
 * The filter step of a new document: the filter picker over the cropped pages, then Next saves
 * them into the document folder and hands the folder to the edit screen.
 */
class ScanFilterFragment : InjectedFragmentBase5<FragmentScanFilterBinding>() {
    /**
     * Built by FragmentProvider case 0 on first use, and the same instance is then placed in the
     * frame.
     */
    val filterFragment = lazy { FragmentProvider(this, 0)() as FilterFragment }

    val filterViewModel = activityViewModels<FilterRepository>()

    val scanViewModel = activityViewModels<SaveViewModel>()

    /** The folder the pages are saved into. */
    val filterFragmentFactory = lazy { FragmentProvider(this, 1)() as File }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanFilterBinding =
        FragmentScanFilterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // replace removes whatever filterFrame held before adding the new fragment. commit applies
        // the change later, not immediately.
        childFragmentManager.beginTransaction()
            .replace(R.id.filterFrame, filterFragment.value)
            .commit()
        useVB(ScanFilterBinder(this, 1))
        useVB(ScanFilterBinder(this, 2))
        // Launched in the fragment's lifecycle scope, so the request job lasts until the fragment
        // is destroyed.
        lifecycleScope.launch { RequestSender(filterViewModel.value, FragmentProvider(this@ScanFilterFragment, 2))() }
    }

    /** Saves every page through its filter into the document folder. */
    fun save() {
        // The target folder comes from FragmentProvider case 1 on the first save, and that same
        // folder is used for every later save.
        filterViewModel.value.save(filterFragmentFactory.value, ScanFilterBinder(this, 3))
    }
}
