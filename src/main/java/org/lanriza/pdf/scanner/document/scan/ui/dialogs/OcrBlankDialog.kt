/*
 * Shows a dialog that cannot be cancelled and whose single button sends a back press to the
 * hosting activity instead of dismissing itself. The companion show adds it under the tag
 * blank_ocr.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogOcrBlankBinding

class OcrBlankDialog : DialogFragment() {
    private val binding by lazy {
        DialogOcrBlankBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks dismissal by the back key or an outside touch, so the button is the only way out.
        isCancelable = false
        binding.positiveBtn.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)
            .setView(binding.root).create()
    }
    companion object {
        fun show(fragmentManager: FragmentManager) {
            OcrBlankDialog().show(fragmentManager, "blank_ocr")
        }
    }
}
