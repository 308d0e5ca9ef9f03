/*
 * Despite its name, shows no dialog: it starts the feedback activity directly and can also finish
 * the calling activity.
 */
package app.dialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity

/**
 * Leads a user who rated below five stars to the feedback screen. With finishActivity the screen
 * the rating was asked on closes as well, as leaving the rate dialog would have done.
 */
fun FragmentActivity.showFeedbackDialog(finishActivity: Boolean) {
    startActivity(Intent(this, FeedbackActivity::class.java))
    // finish runs after startActivity, so the feedback screen has already been requested when the
    // caller closes.
    if (finishActivity) finish()
}
