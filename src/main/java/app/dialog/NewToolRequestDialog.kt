/*
 * Bottom sheet that collects feature-request text, sends it through FeedbackMailer with a fixed
 * subject, and then dismisses itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding
import app.proto.FeedbackMailer

import dagger.hilt.android.AndroidEntryPoint

import org.lanriza.pdf.scanner.document.scan.databinding.DialogNewToolRequestBinding

@AndroidEntryPoint
class NewToolRequestDialog : BaseBottomSheetFragment<ViewBinding>(false) {

    override fun createContentBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogNewToolRequestBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class holds the binding as ViewBinding, so it is cast back to the type inflated
        // in createContentBinding.
        val binding = binding as DialogNewToolRequestBinding

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.editText.addTextChangedListener {
            val text = it.toString()
            // Whitespace-only input keeps submit disabled. Before any typing, submit's state comes
            // from the layout, because this listener only runs on text changes.
            val isTextFilled = text.trim().isNotEmpty()
            binding.submit.isEnabled = isTextFilled
        }

        binding.submit.setOnClickListener {
            FeedbackMailer.sendFeedbackEmail(requireContext(), "PDF Scanner Feature request", binding.editText.text.toString())
            dismiss()
        }
    }
}
