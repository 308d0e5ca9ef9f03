/*
 * Hosts the OCR screen; the image path arrives through the fragment arguments, and OcrViewModel
 * comes from ViewModelDelegate. onViewCreated registers a lifecycle observer, a back-press
 * callback and the view setup done by OcrViewBinder. ocrText starts empty and is publicly
 * writable.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.args.ArgumentDelegate
import app.dispatch.DispatchLambda
import app.holder.ActivityContextHelper
import app.main.TrackingActionProvider
import app.models.OcrViewModel
import app.proto.observeLifecycle
import app.viewmodel.ViewModelDelegate
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOcrBinding

class OcrFragment : HiltBaseFragmentB<FragmentOcrBinding>() {
    var imagePath: String by ArgumentDelegate
    private val root: String by ActivityContextHelper(androidx.lifecycle.w0_2(11, this))
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.observeLifecycle(TrackingActionProvider(2))
        val activity = requireActivity()
        // Passing this as lifecycle owner removes the back callback automatically once the
        // fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(this,
            onBackPressed = DispatchLambda(12, activity))
        useVB(OcrViewBinder(this, 0))
    }
    /**
     * Three ViewModelProducer instances, with ids 0, 2 and 1, supply what ViewModelDelegate needs
     * to build OcrViewModel.
     */
    private val viewModelProvider = ViewModelDelegate(OcrViewModel::class,
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2), ViewModelProducer(this, 1))
    var ocrText: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOcrBinding {
        return FragmentOcrBinding.inflate(layoutInflater, container, false)
    }
}
