/*
 * Runs one of two deferred actions chosen by kind, casting its untyped constructor values to the
 * types that action needs. Kind 0 deletes the current cropped page from the temp files and the
 * photo list. For a CardID document it deletes every page instead, and it closes the activity once
 * no page remains. Any other kind registers a listener that runs the given block when the dialog's
 * positive result arrives.
 */
package app.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adapters.DocumentType
import app.dialog.ConfirmDialogFragment
import app.dialog.ResultListener
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding

class ConfirmAction(
    private val source: Any?,
    private val host: Fragment,
    private val extra: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val binding = source as FragmentCroppingBinding
                val fragment = host as CroppingFragment
                val docMode = extra as DocumentType
                val position = binding.containerPages.currentItem
                val paging = fragment.croppingViewModel
                // Edits go to the copy made by toMutableList, so observers of photosState only see
                // the change once it is assigned back below.
                val list = paging.photosState.value.toMutableList()
                if (docMode == DocumentType.CardID) {
                    paging.cameraTempFilesHandler.deleteAll()
                    list.clear()
                } else {
                    // For page 2 of 3, the file of item 2 is deleted and the list shrinks to 2
                    // items; position must be a valid index or the lookup throws.
                    paging.cameraTempFilesHandler.delete(list[position].path)
                    list.removeAt(position)
                }
                val isEmpty = list.isEmpty()
                paging.photosState.value = list
                // Finishing only after the empty list is published leaves no stale pages in the
                // state.
                if (isEmpty) fragment.requireActivity().finish()
                Unit
            }
            else -> {
                val fragmentActivity = source as FragmentActivity
                val dialog = host as ConfirmDialogFragment
                val confirmBlock = extra as Function0<*>
                // The dialog is the lifecycle owner, so the listener lives only while the dialog
                // does, and the key must match the one the dialog sends exactly.
                fragmentActivity.supportFragmentManager.setFragmentResultListener(
                    "confrim_positive",
                    dialog,
                    ResultListener(0, confirmBlock)
                )
                Unit
            }
        }
    }
}
