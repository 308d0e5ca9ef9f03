/*
 * Shows the DialogAnyProblemBinding layout in a bottom sheet, logs a shown event, and gives its no
 * and yes buttons a ProblemDialogClickListener bound to this sheet with options 0 and 1.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.proto.logEvent
import app.proto.whenResumed
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.DialogAnyProblemBinding

@AndroidEntryPoint
class AnyProblemDialog : BaseBottomSheetFragment<DialogAnyProblemBinding>(false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The analytics event goes through lifecycle.whenResumed rather than being logged directly
        // in onViewCreated.
        lifecycle.whenResumed {
            logEvent(null, "day_30_any_problem_showed")
        }
        binding.no.setOnClickListener(ProblemDialogClickListener(this, 0))

        binding.yes.setOnClickListener(ProblemDialogClickListener(this, 1))
    }

    override fun createContentBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogAnyProblemBinding = DialogAnyProblemBinding.inflate(layoutInflater, parent, false)
}
