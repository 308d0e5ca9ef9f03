/*
 * Shows a non-cancellable dialog with a title and a bar of max steps; callers advance it one step
 * per update and close it with hide or dismiss.
 */
package progress

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.databinding.DialogProgressBinding

/**
 * A dialog with a title and a bar that counts the pages of a PDF being made, one step per update.
 */
class PdfProgressDialog(private val title: String, private val max: Int) {

    private var dialog: AlertDialog? = null
    private var binding: DialogProgressBinding? = null

    fun show(context: Context) {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
        binding.title.text = title
        binding.progress.max = max
        this.binding = binding
        dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(false)
            .show()
    }

    fun update() {
        // Before show() there is no binding and nothing happens; the bar stops at max, so a 5-step
        // bar stays at 5 after a sixth call.
        binding?.let { it.progress.progress = it.progress.progress + 1 }
    }

    fun complete() = update()

    fun hide() {
        dialog?.hide()
    }

    /**
     * Unlike hide, this drops the dialog reference, so later hide or dismiss calls do nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
