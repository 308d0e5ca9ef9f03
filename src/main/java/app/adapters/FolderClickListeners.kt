package app.adapters

import android.view.View
import androidx.core.os.bundleOf
import app.dialog.FileNameDialogLauncher
import app.proto.mainRootPath
import app.proto.whenResumed
import org.lanriza.pdf.scanner.document.scan.R

/**
 * The folder rows' clicks (DispatchingClickListener cases 7 and 9) as their own listeners, so the
 * folder picker, which every screen reaches through BaseActivity, does not need the click
 * dispatcher of all screens.
 */
class FolderSelectClickListener(val holder: FolderViewHolder, val adapter: FolderSelectAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = holder.absoluteAdapterPosition
        // absoluteAdapterPosition is -1 while the holder is unbound or being removed.
        if (position < 0 || position >= adapter.items.size) return
        val folder = adapter.items[position] as files.Directory
        val fragment = adapter.itemClickListener
        // A blank path marks the "create new folder" entry
        if (folder.path.isBlank()) {
            val context = fragment.requireActivity()
            val savedState = fragment.requireArguments()
            context.lifecycle.whenResumed(
                FileNameDialogLauncher(context, "new folder", "new_folder_name", context.mainRootPath, R.string.create_new_folder, savedState)
            )
            fragment.dismiss()
        } else {
            // The result carries every incoming argument plus the folder path.
            val result = fragment.requireArguments().apply {
                putString("arg_folder_path", folder.path)
            }
            fragment.parentFragmentManager.setFragmentResult("reult_doc_folder_selected", result)
            fragment.dismiss()
        }
    }
}

class FolderClickListener(val holder: FolderViewHolder, val adapter: FolderAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = holder.absoluteAdapterPosition
        if (position < 0 || position >= adapter.items.size) return
        val folder = adapter.items[position]
        val fragment = adapter.itemClickListener
        // The first row always sends an empty path, whatever its folder path is.
        val selectedPath = if (position == 0) "" else folder.path
        fragment.parentFragmentManager.setFragmentResult("folder_select", bundleOf(Pair("path", selectedPath)))
        fragment.dismiss()
    }
}
