/*
 * Runs one of four completion actions chosen by kind, casting receiver and other to the types that
 * kind expects. Kind 0 detaches a lifecycle observer, kind 1 copies a Deferred's outcome into a
 * future completer, kind 2 signals a channel, and any other kind reports the cause, then closes
 * and drains an actor's queue. Arguments that do not match the kind fail with ClassCastException
 * only when the handler runs.
 */
package app.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleRegistry
import app.actor.MessageActor
import app.messages.MessageCallbacks
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import java.io.File
import java.util.concurrent.CancellationException

class CompletionHandler(
    private val receiver: Any,
    private val kind: Int,
    private val other: Any,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as LifecycleRegistry).removeObserver(other as OneShotObserver)
            1 -> {
                val cause = value as Throwable?
                val completer = receiver as CallbackToFutureAdapter.Completer<Any?>
                // A null cause means the Deferred finished normally, so getCompleted returns
                // instead of throwing; a cancellation cancels the future rather than failing it.
                if (cause != null)
                    if (cause is CancellationException)
                        completer.setCancelled()
                    else
                        completer.setException(cause)
                else
                    completer.set((other as Deferred<Any?>).getCompleted())
            }
            2 -> {
                val id = (receiver as File).name
                // A file named "42" fires the channel only for the value "42"; null or any other
                // string does nothing.
                val isBatchCompleted = value as String? == id
                if (isBatchCompleted) {
                    (other as SendChannel<Unit>).trySendBlocking(Unit)
                }
            }
            else -> {
                val cause = value as Throwable?
                (receiver as (Throwable?) -> Unit).invoke(cause)
                val queue = (other as MessageActor<Any?>).messageQueue
                // Closing first stops further sends, so the loop below ends once the buffered
                // messages are used up.
                queue.close(cause)
                // Hand every message still left in the queue to the undelivered-element callback
                while (true) {
                    queue.tryReceive().getOrNull()?.let { message ->
                        MessageCallbacks.onUndeliveredElement(message, cause)
                    } ?: break
                }
            }
        }
    }
}
