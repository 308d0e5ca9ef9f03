package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.proto.whenResumed

/**
 * Shows a [ValueDialogFragment] holding [value] once the activity is resumed.
 * @param fragmentActivity Supplies the lifecycle and the fragment manager.
 * @param value Value handed to the dialog.
 */
fun showDialogWithValue(fragmentActivity: AppCompatActivity, value: Int) {
    // The value is set now, but the dialog is shown only after the activity resumes.
    val dialog = ProgressDialogFragment2()
    dialog.arguments = androidx.core.os.bundleOf("initalMax" to value)
    fragmentActivity.lifecycle.whenResumed {
        // A null tag means repeated calls add separate dialogs; none is found again by tag.
        dialog.show(fragmentActivity.supportFragmentManager, null)
    }
}

/**
 * Runs a [RateDialogAction] once the activity is resumed.
 * @param activity Supplies the lifecycle and is passed to the action.
 * @param flag     Passed to the action.
 */
fun showDialogWithFlag(activity: AppCompatActivity, flag: Boolean) {
    // The action object itself is the callback that runs on resume.
    activity.lifecycle.whenResumed(RateDialogAction(activity, flag))
}
