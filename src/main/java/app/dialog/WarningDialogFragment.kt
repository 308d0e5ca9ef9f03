/*
 * Builds a warning dialog from fragment arguments: string resources for the title, the confirm
 * button and the description. Confirm and cancel clicks go to ButtonClickListener with indexes 0
 * and 1, and the content sits in a rounded Material dialog inset 8 dp at start and end.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import app.proto.DisplayUtil
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.databinding.DialogWarningBinding
import splitties.fragmentargs.arg

class WarningDialogFragment : HiltFragmentBase(
    3
) {
    /**
     * Each property reads and writes the fragment's arguments through arg(), so the values must be
     * set before onCreateDialog reads them.
     */
    var resultKey: String by arg()
    var titleRes: Int by arg()
    var confirmRes: Int by arg()
    var descriptionRes: Int by arg()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogWarningBinding.inflate(layoutInflater)
        binding.title.setText(titleRes)
        binding.confirm.setText(confirmRes)
        binding.description.setText(descriptionRes)
        binding.confirm.setOnClickListener(ButtonClickListener(this, 0))
        binding.cancel.setOnClickListener(ButtonClickListener(this, 1))

        return MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded).apply {
            setBackgroundInsetStart(DisplayUtil.dpToPx(requireContext(), 8))
            setBackgroundInsetEnd(DisplayUtil.dpToPx(requireContext(), 8))
            setView(binding.root)
        }.create()
    }
}
