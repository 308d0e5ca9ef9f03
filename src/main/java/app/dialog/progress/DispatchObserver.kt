package app.dialog.progress

import androidx.lifecycle.Observer

/**
 * The merge progress: the bar counts the files merged; when all are in (and written), the dialog
 * closes and the merge screen is told.
 */
class DispatchObserver(private val kind: Int, private val fragment: MergeProgressDialogFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        val indicator = fragment.binding.progressIndicator
        indicator.progress = value
        if (value >= indicator.max) {
            fragment.listener?.onMergeFinished()
            fragment.dismissAllowingStateLoss()
        }
    }
}
