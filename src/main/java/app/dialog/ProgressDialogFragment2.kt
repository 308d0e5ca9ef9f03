/*
 * Shows a progress dialog that cannot be cancelled, whose maximum comes from the initalMax
 * argument. onCreateDialog registers update_progress and dismiss_progress result listeners on the
 * parent fragment manager, tied to this fragment's lifecycle. ProgressUpdateListener then routes
 * each result to updateProgress or dismiss.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import splitties.fragmentargs.arg
import org.lanriza.pdf.scanner.document.scan.databinding.ProgressBinding

class ProgressDialogFragment2 : HiltFragmentBase(1) {

    private val binding by lazy { ProgressBinding.inflate(layoutInflater) }

    /**
     * Read from the arguments by property name, and show stores it under that same key.
     */
    val initalMax: Int by arg()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Starting at 0 of 0 divides 0f by 0 and gives NaN, which toInt turns into 0, so the
        // dialog shows 0%.
        updateProgress(0, 0)
        setCancelable(false)
        parentFragmentManager.setFragmentResultListener(
            "update_progress", this, FragmentResultListener(ProgressUpdateListener(this, 0))
        )
        parentFragmentManager.setFragmentResultListener(
            "dismiss_progress", this, FragmentResultListener(ProgressUpdateListener(this, 1))
        )

        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
        builder.setView(binding.root)
        return builder.create()
    }

    fun updateProgress(max: Int, progress: Int) {
        // Float division keeps fractions, so progress 3 of max 4 gives 0.75 * 100 = 75%, where
        // integer division would give 0.
        binding.percents.text = "${(progress.toFloat() / max * 100).toInt()}%"
        binding.progressBar.max = max
        binding.progressBar.progress = progress

        binding.textProgress.text = "$progress / $max"
    }

    companion object {
        /**
         * Shows the dialog over activity under the tag "progress", counting up to max.
         */
        fun show(activity: FragmentActivity, max: Int) {
            ProgressDialogFragment2().apply { arguments = bundleOf("initalMax" to max) }
                .show(activity.supportFragmentManager, "progress")
        }
    }
}
