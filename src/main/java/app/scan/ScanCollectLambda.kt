/*
 * Collects every finished page list sent on vm.eventChannel and passes it to a DispatchLambda over
 * dispatch.
 */
package app.scan

import app.callback.y0_2
import kotlinx.coroutines.flow.receiveAsFlow

class ScanCollectLambda(
    private val vm: CropViewModel,
    private val dispatch: y0_2,
) {
    suspend operator fun invoke() {
        vm.eventChannel.receiveAsFlow().collect(DispatchLambda(4, dispatch))
    }
}
