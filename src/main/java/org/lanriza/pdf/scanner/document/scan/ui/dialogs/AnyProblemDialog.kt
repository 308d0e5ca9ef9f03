/*
 * Shows a bottom sheet that asks whether the user had a problem and passes the answer back as a
 * fragment result. The base class inflates the layout through createViewBinding, and the
 * constructor flag false keeps the sheet at its normal height. A show event is logged through
 * invokeOnResume. Each button logs its own event and posts a result under "no_problems" or
 * "have_problems", so listeners must register for both keys.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.lanriza.pdf.scanner.document.scan.databinding.DialogAnyProblemBinding
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic

class AnyProblemDialog : DialogBottomSheet<DialogAnyProblemBinding>(false) {

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAnyProblemBinding {
        // Passing false leaves the root detached, because the fragment attaches the returned view
        // itself.
        return DialogAnyProblemBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.invokeOnResume {
            logAnalytic("show_problem_dialog")
        }
        binding.no.setOnClickListener {
            logAnalytic("click_problem_dialog_no")
            // The answer is carried only by the result key; the bundle is always empty.
            setFragmentResult("no_problems", bundleOf())
        }
        binding.yes.setOnClickListener {
            logAnalytic("click_problem_dialog_yes")
            setFragmentResult("have_problems", bundleOf())
        }
    }
}
