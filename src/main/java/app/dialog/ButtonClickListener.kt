/*
 * Handles clicks on a WarningDialogFragment's buttons: option 0 posts an empty fragment result
 * under the owner's resultKey to its parent fragment manager and then dismisses, while any other
 * option only dismisses.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf

class ButtonClickListener(
    private val owner: WarningDialogFragment,
    private val optionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val ownerFragment = owner
        when (optionType) {
            // confirm: report an empty result to the parent, then close
            0 -> {
                val key = ownerFragment.resultKey
                ownerFragment.parentFragmentManager.setFragmentResult(key, bundleOf())
                ownerFragment.dismiss()
            }

            else -> {
                // Closing without setFragmentResult sends nothing to a listener on resultKey.
                ownerFragment.dismiss()
            }
        }
    }
}
