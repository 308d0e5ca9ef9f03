/*
 * Creates and shows a RenameDialogFragment under the tag set_file_name, passing the request tag,
 * result key, directory and title resource as arguments. Invoking it always returns Unit.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf

class FileNameDialogLauncher(
    private val activity: FragmentActivity,
    private val requestTag: String,
    private val resultKey: String,
    private val basePath: String,
    private val title: Int,
    private val args: Bundle
) : () -> Any? {

    override fun invoke(): Any? {
        // These keys are the ones DialogArgumentProvider and DialogButtonListener read back, and
        // file_name is replaced by the typed name in the result.
        val params = arrayOf(
            "file_name" to requestTag,
            "result_key" to resultKey,
            "dir" to basePath,
            "title_res" to title
        )
        val dialog = RenameDialogFragment()
        // args are added after the four defaults, so keys they share replace the
        // defaults.
        dialog.arguments = (bundleOf(*params).apply {
            putAll(args)
        })
        dialog.show(activity.supportFragmentManager, "set_file_name")
        return Unit
    }
}
