/*
 * Hosts the crop step. It reads the photo paths from its arguments, sets up the views through
 * CallbackDispatcher case 3 for the scan mode given in the activity intent, and runs two
 * view-model jobs in the lifecycle scope, each reporting to a different ProgressObserver case. The
 * view model is scoped to the activity, so it outlives this fragment and is shared with that
 * activity's other fragments.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapters.DocumentType
import app.scan.CropViewModel
import app.scan.ScanErrorLambda
import app.scan.ScanFailureLambda
import callbacks.CallbackDispatcher
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import utils.getScanMode

/**
 * The crop step of a new document: one page per photo, with corners to drag, rotation, delete and
 * Next. The photos are shared with the edit screen through its CropViewModel.
 */
class CroppingFragment : InjectedFragmentBase1<FragmentCroppingBinding>() {
    val croppingViewModel: CropViewModel by activityViewModels()

    /**
     * A Lazy object read through value, so the adapter is built on first use, after the fragment
     * exists.
     */
    val pagesAdapter = lazy { CropPagesAdapter(this) }

    /** The photos to crop, as the camera or the gallery handed them over. */
    val imagePathList: ArrayList<String>
        get() = requireArguments().getStringArrayList("photo_result") ?: arrayListOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCroppingBinding =
        FragmentCroppingBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scan mode comes from the host activity's intent; when the intent carries none,
        // Document is used.
        val docMode = requireActivity().intent.getScanMode() ?: DocumentType.Document
        useVB(CallbackDispatcher(this, 3, docMode))
        // Both jobs run in the fragment's lifecycle scope, not the view's, so they last until the
        // fragment is destroyed.
        lifecycleScope.launch { ScanFailureLambda(croppingViewModel, ProgressObserver(this@CroppingFragment, 1))() }
        lifecycleScope.launch { ScanErrorLambda(croppingViewModel, ProgressObserver(this@CroppingFragment, 2))() }
    }

    /** Turns the shown page by [degrees] (a multiple of 90). */
    fun rotate(degrees: Int) {
        useVB(ViewUpdater(this, degrees))
    }

    companion object {
        /**
         * The paths go into the arguments, so they survive the fragment being recreated.
         */
        fun newInstance(paths: ArrayList<String>) = CroppingFragment().apply {
            arguments = bundleOf("photo_result" to paths)
        }
    }
}
