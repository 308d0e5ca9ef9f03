/*
 * Collects vm.progressState until cancelled, passing each value to a DispatchLambda over dispatch.
 */
package app.scan

import app.filter.ProgressObserver

class ScanErrorLambda(
    private val vm: CropViewModel,
    private val dispatch: ProgressObserver,
) {
    suspend operator fun invoke() {
        vm.progressState.collect(DispatchLambda(5, dispatch))
    }
}
