/*
 * Collects vm.photosState until cancelled, handing each list to a DispatchLambda over dispatch.
 */
package app.scan

import app.filter.ProgressObserver

class ScanFailureLambda(
    private val vm: CropViewModel,
    private val dispatch: ProgressObserver,
) {
    suspend operator fun invoke() {
        vm.photosState.collect(DispatchLambda(3, dispatch))
    }
}
