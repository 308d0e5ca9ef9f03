/*
 * Prepares the dialog's views for conversion progress: the bar's maximum becomes the page count
 * and both progress texts are shown. It touches views, so callers run it on the main thread.
 */
package app.convert

import android.view.View
import app.dialog.ConvertProcessDialogFragment

class ProgressUiCoroutine(private val binding: ConvertProcessDialogFragment, private val maxProgress: Int) {

    suspend operator fun invoke() {
        binding.binding.apply {
            progressBar.max = maxProgress
            percents.visibility = View.VISIBLE
            textProgress.visibility = View.VISIBLE
        }
    }
}
