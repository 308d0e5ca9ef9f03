/*
 * Sends an app-local broadcast with an action and extras, which BroadcastObserver receives. The
 * default empty bundle sends no extras.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun Context.sendLocalBroadCast(action: String, bundle: Bundle = bundleOf()) {
    LocalBroadcastManager.getInstance(this).apply {
        val intent = Intent(action)
        intent.putExtras(bundle)
        sendBroadcast(intent)
    }
}
