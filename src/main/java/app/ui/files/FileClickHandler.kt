/*
 * Routes clicks from several screens through one listener: action picks a case, and the three
 * untyped fields are cast to that case's types. Code 0 toggles a file's selection, 1 asks for
 * confirmation before a delete on the cropping screen, 2 forwards an image tap with its position,
 * and any other code switches the chosen language. A field of the wrong type for its code fails
 * with ClassCastException when clicked.
 */
package app.ui.files

import android.view.View
import app.adapters.DocumentType
import app.adapters.ImageAdapter
import app.adapters.ImageViewHolder
import app.adapters.MultiModeAdapter
import app.dialog.ConfirmDialogAction
import app.filter.ConfirmAction
import app.filter.CroppingFragment
import app.main.LangItem
import app.merge.FileItemViewHolder
import app.proto.whenResumed
import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ImageItemBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity
import java.io.File

class FileClickHandler(
    val adapter: Any,
    val item: Any,
    val holder: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val selectAdapter = adapter as FileSelectAdapter
                val file = item as File
                val fileHolder = holder as FileItemViewHolder
                // A file with no entry counts as unchecked and is stored as false first, so the
                // first click stores true; for example, absent gives false, which is flipped and
                // saved as true.
                val checked = !selectAdapter.selection.getOrPut(file) { false }
                selectAdapter.selection[file] = checked
                // The map already holds the new state when the listener is called.
                selectAdapter.selectListener(file, checked)
                fileHolder.binding.checkBox.isChecked = checked
            }
            1 -> {
                val fragment = adapter as CroppingFragment
                val binding = item as FragmentCroppingBinding
                val docMode = holder as DocumentType
                val activity = fragment.requireActivity()
                val title = fragment.context!!.resources.getString(StringIds.str_warning)
                val message = fragment.context!!.resources.getString(StringIds.quest_delete)
                val positiveLbl = fragment.context!!.resources.getString(StringIds.lbl_delete)
                val confirmBlock = ConfirmAction(binding, fragment, docMode, 0)
                val negativeLbl = activity.resources.getString(StringIds.lbl_cancel)
                // The dialog action is handed to whenResumed on the activity's lifecycle, and its
                // block invokes confirmBlock, the ConfirmAction built with code 0.
                activity.lifecycle.whenResumed(
                    ConfirmDialogAction(activity as androidx.appcompat.app.AppCompatActivity, title, message, positiveLbl, negativeLbl) { confirmBlock() }
                )
            }
            2 -> {
                val imageHolder = adapter as ImageViewHolder
                val imageAdapter = item as ImageAdapter
                val binding = holder as ImageItemBinding
                // absoluteAdapterPosition is -1 when the holder is not bound to a row, and the
                // list can shrink before the click lands, so both bounds are checked before
                // indexing.
                val position = imageHolder.absoluteAdapterPosition
                if (position >= 0 && position < imageAdapter.items.size) {
                    val path = imageAdapter.items[position]
                    imageAdapter.itemClickListener.onImageClicked(path, position, binding.image)
                }
            }
            else -> {
                val activity = adapter as LangSelectActivity
                val langItem = item as LangItem
                val langAdapter = holder as MultiModeAdapter
                activity.currentLang = langItem
                // Every row is redrawn, so both the old and the new language rows update.
                langAdapter.notifyDataSetChanged()
            }
        }
    }
}
