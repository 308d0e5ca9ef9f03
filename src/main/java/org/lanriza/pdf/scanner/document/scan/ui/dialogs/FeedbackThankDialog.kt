/*
 * Shows a thank-you bottom sheet after feedback and logs an analytics event when it resumes and
 * another when confirm is tapped. Either button dismisses it, and destroying the sheet finishes
 * the host activity, so closing the sheet also closes the screen behind it.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.lanriza.pdf.scanner.document.scan.databinding.DialogFeedbackThankBinding
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnDestroy
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic

class FeedbackThankDialog : DialogBottomSheet<DialogFeedbackThankBinding> {

    constructor() : super(false)

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFeedbackThankBinding {
        return DialogFeedbackThankBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.invokeOnResume {
            logAnalytic("show_feedback_thx")
        }

        binding.confirm.setOnClickListener {
            logAnalytic("click_feedback_thx_ok")
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }

        // Tied to this fragment's lifecycle, so it runs however the sheet is destroyed, including
        // via the close button, which logs nothing of its own.
        lifecycle.invokeOnDestroy {
            requireActivity().finish()
        }
    }


}
