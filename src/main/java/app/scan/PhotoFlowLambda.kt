/*
 * Collects photosState until cancelled, forwarding the CropImage at position, when present, to a
 * DispatchLambda over dispatch.
 */
package app.scan

import app.callback.CallbackDispatcher

class PhotoFlowLambda(
    private val vm: CropViewModel,
    private val dispatch: CallbackDispatcher,
    private val position: Int,
) {
    suspend operator fun invoke() {
        vm.photosState.collect(ElementAtIndexFlow(DispatchLambda(2, dispatch), position))
    }
}
