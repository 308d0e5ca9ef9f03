/*
 * One click listener type serves four dialogs, and the id given at construction picks the
 * behavior. Each branch casts scope to the dialog class tied to that id, so the pairing must match
 * or the cast throws ClassCastException. Ids 2, 3 and above only log or report and then dismiss.
 * Id 1 may also open the store.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.dialog2.PasswordDialogFragment
import app.proto.PaywallLogger
import app.proto.logEvent
import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.SharePageLimitDialog

class ResultDialogClickListener(private val scope: DialogFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val activity = (scope as OcrBlankDialog).requireActivity()
                // Goes through the activity's back dispatcher, so any registered back callbacks
                // get to handle it before the default behavior.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                with(scope as RateDialogFragment) {
                    // The star rating is truncated, so 4.5 becomes 4 and takes the feedback
                    // branch.
                    val rate = binding.ratingBar.rating.toInt()
                    val packageName = requireActivity().packageName
                    logEvent(null, "click_rate_dialog_rateapp")
                    logEvent(null, "click_rate_dialog_rateapp_$rate")
                    // Only a truncated rating of 5 or more opens the store listing.
                    if (rate > 4) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // Falls back to the web listing when no installed app handles the
                            // market scheme.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                                )
                            )
                        }
                    } else {
                        Toast.makeText(requireContext(), getString(StringIds.txt_feedback), Toast.LENGTH_LONG).show()
                    }
                    // Set for every rating, so the low-rating path also counts as rated.
                    ratePrefs.isRated = true
                    finishOrDismiss()
                }
            }

            2 -> {
                with(scope as SharePageLimitDialog) {
                    logEvent(bundleOf("param" to ""), "click_share_daily_limit_close")
                    dismiss()
                }
            }

            else -> {
                // Every id other than 0, 1 and 2 is treated as a password-dialog cancel, reported
                // before dismissing.
                with(scope as PasswordDialogFragment) {
                    PaywallLogger.sendResult(this, "password_cancel", bundleOf())
                    dismiss()
                }
            }
        }
    }
}
