/*
 * Asks the user to confirm loading the text recognition module, reusing the exit layout with a new
 * title and button labels. Confirming opens OCRLoadDialog on the activity's fragment manager and
 * then closes this dialog, while cancelling only closes it.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ExitLayoutBinding
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic

@AndroidEntryPoint
class OCRLoadConfirmDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logAnalytic("show_textrecogn_load_confirm_diadlog")
        val activity = requireActivity()
        val binding = ExitLayoutBinding.inflate(activity.layoutInflater)
        binding.title.setText(R.string.msg_recogn_req_load)
        binding.positiveBtn
            .setText(R.string.load)
        binding.positiveBtn
            .setOnClickListener {
                // Shown through the activity's manager rather than this fragment's, so the load
                // dialog outlives this one and posts its result to listeners on that same manager.
                OCRLoadDialog().show(activity.supportFragmentManager, "load_ocr")
                dismiss()
            }
        binding.negativeBtn
            .setText(R.string.lbl_cancel)

        binding.negativeBtn
            .setOnClickListener {
                dismiss()
            }
        // Converts 4 dp to whole pixels, e.g. density 2.75 gives 11.
        val marginInDp =
            (4 * activity.resources.displayMetrics.density).toInt()   //create 4 dp margin from both side
        return MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogRounded)
            .setBackgroundInsetStart(marginInDp)
            .setBackgroundInsetEnd(marginInDp)
            .setView(binding.root)
            .create().apply {
                window?.setDimAmount(0.8f) // 80% dim behind the dialog
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved
    }

}
