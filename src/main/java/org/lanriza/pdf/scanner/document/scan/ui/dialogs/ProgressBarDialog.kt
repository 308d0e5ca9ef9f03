/*
 * Shows a dialog whose only content is the ProgressBarBinding layout, built with a Material alert
 * builder. The companion show adds it under the tag "progress" and returns the instance, so the
 * caller can dismiss it when its work ends.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ProgressBarBinding
import splitties.resources.color

@AndroidEntryPoint
class ProgressBarDialog : Hilt_ProgressBarDialog() {
    companion object {
        fun show(fragment: FragmentManager): ProgressBarDialog {
            val dialog = ProgressBarDialog()
            dialog.show(fragment, "progress")
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setView(ProgressBarBinding.inflate(layoutInflater).root)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and replaces the builder's window background, so only the inflated
        // layout shows.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(color(R.color.colorTransparent))
        )
    }
}
