/*
 * Resumes a suspended coroutine when invoked, so a caller can suspend until the animation calls
 * this function.
 */
package camera.preview.animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Kind 1 ends the wait for the fly animation: the captured page's thumbnail is in place.
 */
class FlyFinishCallback(private val continuation: Continuation<Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // A continuation may be resumed only once, and a second invoke throws
        // IllegalStateException.
        continuation.resume(Unit)
    }
}
