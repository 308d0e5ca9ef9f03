/*
 * Opens the store listing for this app's own package id.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {

    /**
     * Opens this app's page in the store app; without one, the store's web page.
     */
    fun openMarket(context: Context) {
        val packageName = context.packageName
        // The market scheme needs an installed app that handles it. When none does, startActivity
        // throws ActivityNotFoundException and the web address opens instead. If that launch fails
        // too, its exception propagates to the caller.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
