/*
 * Ties an EventReceiver's registration with LocalBroadcaster to a lifecycle. f registers the
 * receiver with its IntentFilter, and onDestroy unregisters it and then passes this observer to
 * owner.f.
 */
package app.main

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.f_2
import androidx.lifecycle.x_2
import androidx.lifecycle.z_2
import broadcast.LocalBroadcaster
import shared.DelegateHolder

class ReceiverLifecycleObserver(
    private val context: Context,
    private val receiverRegistration: DelegateHolder,
    private val owner: z_2,
) : f_2 {

    override fun f(owner: x_2) {
        // receiverRegistration must hold the filter as primary and the receiver as secondary, or
        // these casts throw.
        LocalBroadcaster.getInstance(context.applicationContext).register(receiverRegistration.secondary as EventReceiver, receiverRegistration.primary as IntentFilter)
    }

    override fun onDestroy(owner: x_2) {
        LocalBroadcaster.getInstance(context.applicationContext).unregister(receiverRegistration.secondary as EventReceiver)
        this.owner.f(this)
    }
}
