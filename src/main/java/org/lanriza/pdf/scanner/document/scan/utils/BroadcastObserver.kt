/*
 * Ties a LocalBroadcastManager receiver for a set of action strings to a Lifecycle, so the
 * callback sees matching intents only from ON_CREATE to ON_DESTROY. The constructor builds the
 * filter and the receiver, then adds a lifecycle observer that registers the receiver on create
 * and unregisters it on destroy. If it is built after the owner is already created, Lifecycle
 * replays onCreate, so registration still happens.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BroadcastObserver(
    context: Context,
    lifecycle: Lifecycle,
    key: Array<String>,
    observer: (Intent) -> Unit
) {

    private val intentFilter: IntentFilter
    private val receiver: BroadcastReceiver

    init {
        val filter = IntentFilter()
        key.forEach {
            filter.addAction(it)
        }
        intentFilter = filter
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    // The action is checked against key again even though the filter already
                    // limits it. Intents without an action are ignored.
                    if (key.contains(it.action)) {
                        observer(intent)
                    }
                }
            }

        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(receiver, intentFilter)
            }


            override fun onDestroy(owner: LifecycleOwner) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
                // Removing the observer drops the lifecycle's reference to this object once it is
                // done.
                lifecycle.removeObserver(this)
            }
        })
    }
}
