/*
 * On a failed conversion, closes the progress dialog without throwing, even if its state has
 * already been saved.
 */
package app.convert

import app.dialog.ConvertProcessDialogFragment

class ConvertFailedCoroutine(private val binding: ConvertProcessDialogFragment) {

    suspend operator fun invoke() {
        binding.dismissAllowingStateLoss()
    }
}
