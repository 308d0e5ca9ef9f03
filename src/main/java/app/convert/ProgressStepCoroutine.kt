/*
 * Moves the conversion progress dialog to a given step, updating the bar, the percentage and the
 * step/total text together.
 */
package app.convert

import app.dialog.ConvertProcessDialogFragment

class ProgressStepCoroutine(private val binding: ConvertProcessDialogFragment, private val step: Int) {

    /**
     * Touches views, so it runs on the main dispatcher like ProgressUiCoroutine.
     */
    suspend operator fun invoke() {
        binding.binding.apply {
            progressBar.progress = step
            // Integer percent: step 3 of max 8 shows 37%. A max of 0 shows 100% and avoids a
            // division by zero.
            percents.text = "${if (progressBar.max > 0) step * 100 / progressBar.max else 100}%"
            textProgress.text = "$step/${progressBar.max}"
        }
    }
}
