/*
 * A Material alert dialog whose whole content is the DialogOcrBlankBinding layout, which the user
 * can only leave with its positive button.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.DialogOcrBlankBinding

@AndroidEntryPoint
class OcrBlankDialog : DialogFragment() {

    /**
     * Lazy, so layoutInflater is first read inside onCreateDialog, and the same binding instance
     * serves both the click listener and setView.
     */
    private val bindingLazy: Lazy<DialogOcrBlankBinding> = lazy {
        DialogOcrBlankBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With isCancelable false, back presses and touches outside do not close the dialog.
        isCancelable = false
        bindingLazy.value.positiveBtn.setOnClickListener {
            dismiss()
        }
        // The builder adds no buttons of its own; the button comes from the custom view.
        return MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded).apply {
            setView(bindingLazy.value.root)
        }.create()
    }
}
