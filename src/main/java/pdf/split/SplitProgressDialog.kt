/*
 * Shows a non-cancelable wait dialog while a split runs. It shares the activity-scoped
 * PdfViewModel and sets the indicator's maximum to the size of pageInfos. When the view model's
 * result emits a path, it reports that path to the host's onSplitFinished and dismisses itself.
 */
package pdf.split

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.pdftools.PdfViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import preview.SplitPdfCallback as SplitFinishCallback
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSplitPdfProgressBinding

@AndroidEntryPoint
class SplitProgressDialog : DialogFragment() {
    private val viewModel: PdfViewModel by
    activityViewModels()
    private var callback: SplitFinishCallback? = null
    private val binding: DialogSplitPdfProgressBinding by lazy {
        DialogSplitPdfProgressBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? SplitFinishCallback
            ?: throw ClassCastException("The activity calling SplitProgressDialog should implement a SplitFinishCallback")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close the dialog, so only the result observer
        // dismisses it.
        isCancelable = false

        val progressIndicator = binding.progressIndicator
        progressIndicator.max = viewModel.pageInfos.size

        // LiveData hands its current value to a new observer once the dialog starts. A result
        // already set would therefore finish the dialog immediately.
        viewModel.result.observe(this) { path ->
            callback?.onSplitFinished(path)
            dismissAllowingStateLoss()
        }

        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)
            .setMessage(getString(R.string.msg_wait_file_split))
            .setView(binding.root)
            .create()
    }
}
