/*
 * Hands fragment results, or a future completer, to one untyped target. For results, kind 0 runs
 * the target as a no-argument function and any other kind passes it the Bundle. attachCompleter
 * treats the target as a CaptureRequestListener, stores the completer on it and returns a label
 * that names it.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import capture.CaptureRequestListener
import futures.CompleterAttacher
import futures.FutureCompleter

class ResultListener(
    private val kind: Int,
    private val target: Any
) : FragmentResultListener, com.willy.ratingbar.a_2, CompleterAttacher
{
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> (target as (Bundle) -> Unit).invoke(result)
        }
    }

    override fun attachCompleter(completer: FutureCompleter): Any {
        val listener = target as CaptureRequestListener
        listener.completer = completer
        return "RequestCompleteListener[$listener]"
    }
}
