/*
 * Handles a click on the image selection screen: mode 0 finishes the host activity, and any other
 * mode opens the folder selection dialog.
 */
package app.filter

import android.view.View
import app.dialog.FolderSelectionDialog

class FragmentClickListener(private val fragment: ImageSelectionFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) { when(mode) { 0 -> {
        fragment.requireActivity().finish()
    }
        else -> {
            FolderSelectionDialog().show(fragment.parentFragmentManager,  "folder_select")
        }
    } }
}
