/*
 * Shows a progress dialog while OCRHelper installs the module, feeding each reported progress
 * value into the bar. On success it posts an empty fragment result under OCR_LOADED. On either
 * outcome it then shows a toast and closes itself.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogProgressBinding
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRHelper
import splitties.toast.toast

@AndroidEntryPoint
class OCRLoadDialog : DialogFragment() {

    @Inject
    lateinit var ocrHelper: OCRHelper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logAnalytic("show_textrecogn_load_diadlog")
        val activity = requireActivity()
        val binding = DialogProgressBinding.inflate(activity.layoutInflater)
        // Runs in the fragment's lifecycle scope, so the install coroutine is cancelled once the
        // fragment is destroyed, for example after the cancel button dismisses it.
        lifecycleScope.launch {
            ocrHelper.installModule {
                binding.progress.progress = it
            }.let { loaded ->
                if (loaded) {
                    // The result carries no data; the key alone tells listeners on the parent
                    // fragment manager that loading succeeded.
                    val resultBundle = bundleOf()
                    setFragmentResult(OCR_LOADED, resultBundle)
                    toast(R.string.text_recogn_module_loaded)
                } else {
                    toast(R.string.error_load_text_recogn_module)
                }
                dismiss()
            }
        }
        val marginInDp =
            (4 * activity.resources.displayMetrics.density).toInt()   //create 4 dp margin from both side
        return MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogRounded)
            .setBackgroundInsetStart(marginInDp)
            .setBackgroundInsetEnd(marginInDp)
            .setView(binding.root)
            .setPositiveButton(R.string.lbl_cancel) { _, _ ->
                dismiss()
            }
            .create().apply {
                window?.setDimAmount(0.8f) // 80% dim behind the dialog
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved
    }

    companion object {
        /**
         * Result key that callers listen on to learn that the module finished loading.
         */
        const val OCR_LOADED = "ocr_loaded"
    }

}
