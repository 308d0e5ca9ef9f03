package app.dialog

import android.app.Dialog
import android.os.Bundle
import args.FragmentArgument
import builders.InsetDialogBuilder
import org.lanriza.pdf.scanner.document.scan.databinding.DialogWarningBinding
import resources.R
import utils.DisplayUtil

/**
 * All four arguments must be set before showing, because onCreateDialog reads each of them.
 */
class WarningDialogFragment : ThemedDialogFragment(
    3
) {
    var resultKey: String by FragmentArgument
    var titleRes: Int by FragmentArgument
    var confirmRes: Int by FragmentArgument
    var descriptionRes: Int by FragmentArgument

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogWarningBinding.inflate(layoutInflater)
        binding.title.setText(titleRes)
        binding.confirm.setText(confirmRes)
        binding.description.setText(descriptionRes)
        // Index 0 goes to the confirm button and index 1 to cancel.
        binding.confirm.setOnClickListener(WarningClickListener(this, 0))
        binding.cancel.setOnClickListener(WarningClickListener(this, 1))

        return InsetDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded).apply {
            // Same 8dp inset on both horizontal sides.
            setInsetStart(DisplayUtil.dp(requireContext(), 8))
            setInsetEnd(DisplayUtil.dp(requireContext(), 8))
            setView(binding.root)
        }.create()
    }
}
