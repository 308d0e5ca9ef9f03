package app.dialog

import android.content.DialogInterface
import events.EventParams
import utils.logFragmentEvent

/**
 * Index 0 logs the positive event before dismissing; any other index only dismisses.
 */
class DialogClickListener(
    private val owner: ConfirmDialogFragment,
    private val index: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        with(owner) {
            when (index) {
                0 -> {
                    logFragmentEvent(this, "confrim_positive", EventParams.create())
                    dismiss()
                }

                else -> {
                    dismiss()
                }
            }

        }
    }

}
