/*
 * Supplies one lazily computed value for a RenameDialogFragment, chosen by kind: 0 inflates the
 * name layout, 1 gives the title resource id, 2 gives the result key, and any other kind gives the
 * directory.
 */
package app.dialog

import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.databinding.DialogNameBinding

class DialogArgumentProvider(
    private val fragment: RenameDialogFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> DialogNameBinding.inflate(fragment.layoutInflater)
            // Each default applies only when its key is absent from the arguments.
            1 -> fragment.requireArguments().getInt("title_res", StringIds.lbl_file_name)
            2 -> fragment.requireArguments().getString("result_key", "new_name")
            else -> fragment.requireArguments().getString("dir", "")
        }
    }
}
