package app.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

class FileNameDialogLauncher(
    private val activity: AppCompatActivity,
    private val name: String,
    private val resultKey: String,
    private val dir: String,
    private val titleRes: Int,
    private val additionalParams: Bundle
) : () -> Any? {

    /**
     * Returns Unit only to satisfy the () -> Any? type.
     */
    override fun invoke(): Any? {
        val params = arrayOf(
            "file_name" to name,
            "result_key" to resultKey,
            "dir" to dir,
            "title_res" to titleRes
        )
        val dialog = RenameDialogFragment()
        // additionalParams are added after the four defaults, so keys they share replace the
        // defaults.
        dialog.arguments = (bundleOf(*params).apply {
            putAll(additionalParams)
        })
        // Shown under the tag "set_file_name" on the activity's fragment manager.
        dialog.show(activity.supportFragmentManager, "set_file_name")
        return Unit
    }
}
