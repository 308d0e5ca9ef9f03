/*
 * Suspends the caller and launches the fly-image setup in the given scope, handing it the
 * continuation. The caller resumes only once that continuation is resumed somewhere along the
 * animation chain.
 */
package camera.preview.animation

import android.graphics.Bitmap
import app.holder.ActivityContextHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class FlyImageCoroutine(
    val host: ActivityContextHelper,
    val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    // Suspends until the fly animation reports that it has finished
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutine<Unit> {
            scope.launch {
                FlyImageSetupCoroutine(host, bitmap, it).invokeSuspend()
            }
        }
    }
}
