/*
 * A callback that sets the crop view model's progress state to Progress, with the page total and
 * the one-based count of finished pages.
 */
package app.scan

import crop.ProgressData
import crop.ScanState

/**
 * Publishes on the view model that the page at the given index is done, e.g. index 1 of 3 pages
 * gives progress 2 of 3.
 */
class ScanProgressReporter(
    private val vm: CropViewModel,
    private val pages: List<Any?>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        vm.progressState.value = ProgressData(ScanState.Progress, pages.size, index + 1)
    }
}
