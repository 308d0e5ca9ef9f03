/*
 * Receives an untyped value and casts it to what its variant expects, so a value of another type
 * throws ClassCastException. The picked-file variants act on the first Uri only and do nothing
 * when the list is empty. Back handling stops at the first step that acts.
 */
package app.main.listeners

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.dialog.ExitDialogFragment
import app.dialog.showDialogWithFlag
import app.resources2.ViewIds
import billing.PremiumState
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityMainBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImportPdfActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity

/**
 * Single-argument callback used by [MainActivity]; [variant] selects the behaviour:
 *  - 0: refreshes the options menu when the premium flag is set
 *  - 1: opens the first picked PDF in [ImportPdfActivity]
 *  - 2: converts the first picked PDF through [ConvertPdfSuspend]
 *  - 3: back press handling (collapse FAB menu, go to home tab, rate or exit dialog)
 *  - other: opens the first picked PDF in [SplittingActivity]
 */
class MainResultHandler(
    private val activity: MainActivity,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (variant) {
            0 -> {
                // A non-premium state leaves the menu untouched; only a premium one rebuilds it.
                val state = p as PremiumState
                if (state.isPremium) {
                    activity.invalidateOptionsMenu()
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = p as List<Uri>
                uris.firstOrNull()?.let { uri ->
                    val intent = Intent(activity, ImportPdfActivity::class.java)
                    intent.data = uri
                    activity.startActivity(intent)
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = p as List<Uri>
                uris.firstOrNull()?.let { uri ->
                    activity.lifecycleScope.launch { ConvertPdfSuspend(activity, uri, "") }
                }
            }

            3 -> {
                // A true result from collapse ends the press here.
                if (!activity.billingManager.value.collapse()) {
                    val currentItem = (activity.viewBinding as ActivityMainBinding).bottomMenu.selectedItemId
                    // From any other tab, the press only switches to home; no dialog is shown.
                    if (currentItem != ViewIds.home) {
                        (activity.viewBinding as ActivityMainBinding).bottomMenu.selectedItemId = ViewIds.home
                    } else {
                        val prefRate = activity.prefRate
                        if (!prefRate.isRated) {
                            if (prefRate.isRateAllowed()) {
                                // Worked example: a cancel exactly 86,400,000 ms ago is not
                                // strictly greater, so the exit dialog shows instead; one
                                // 86,400,001 ms ago brings up the rate dialog.
                                val cancelledAt = prefRate.ratedCancelTime
                                // Offer the rate dialog at most once a day
                                if (System.currentTimeMillis() - cancelledAt > 86400000L) {
                                    showDialogWithFlag(activity, true)
                                    // Returning skips the exit dialog, so one press shows at most
                                    // one dialog.
                                    return
                                }
                            }
                        }
                        // Reached when the app is already rated, rating is not allowed or the day
                        // has not yet passed.
                        ExitDialogFragment().show(activity.supportFragmentManager, "exit")
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val uris = p as List<Uri>
                uris.firstOrNull()?.let { uri ->
                    val intent = Intent(activity, SplittingActivity::class.java)
                    // The uri travels as a string extra rather than as intent data as in variant
                    // 1.
                    intent.putExtra("uri", uri.toString())
                    if ("".isNotBlank()) {
                        intent.putExtra("password", "")
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
