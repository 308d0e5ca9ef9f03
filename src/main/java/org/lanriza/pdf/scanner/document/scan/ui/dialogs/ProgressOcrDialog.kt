/*
 * Shows a rounded dialog holding the OCR progress layout that the user cannot close. The companion
 * show adds it under the tag "ocr_progress" and returns the instance, which the caller must keep
 * to dismiss it later.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogOcrProgressBinding
import org.lanriza.pdf.scanner.document.scan.utils.dp

@AndroidEntryPoint
class ProgressOcrDialog : DialogFragment() {
    companion object {
        fun show(fragment: FragmentManager): ProgressOcrDialog {
            val dialog = ProgressOcrDialog()
            dialog.show(fragment, "ocr_progress")
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close it, so the dialog stays open until code
        // dismisses it.
        isCancelable=false
        return MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialogRounded)
            .setView(DialogOcrProgressBinding.inflate(layoutInflater).root)
            .setBackgroundInsetStart(requireContext().dp(24))
            .setBackgroundInsetEnd(requireContext().dp(24))
            .create()
    }
}
