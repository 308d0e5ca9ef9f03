/*
 * Presses Back on the main screen's Home tab and checks which dialog appears and where each rating
 * leads. The rate dialog comes on the first Back of a day. The exit dialog comes once the rate
 * dialog has been shown or after a five-star rating. Every Back reruns the program from its start,
 * so the rate dialog's state must persist across runs.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ProgramTestRunner
import start.StartFlow

/** Job 21's rating and the exit prompt: Back on the main screen's Home tab. */
@RunWith(ProgramTestRunner::class)
class RateExitJobTest {

    /**
     * Each call starts the program anew, so a second call checks what the first one left stored.
     */
    private fun backOnHome(): FragmentActivity {
        val main = StartFlow.toMain() as FragmentActivity
        main.onBackPressedDispatcher.onBackPressed()
        StartFlow.idle()
        return main
    }

    private fun rateDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment?

    private fun lastStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun rateDialogOnlyOnceADayElseTheExitDialog() {
        val main = backOnHome()
        val rate = rateDialog(main)
        assertNotNull("Back on Home offers the rate dialog", rate)
        // Back in the rate dialog leaves the app
        rate!!.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        StartFlow.idle()
        // Leaving through the rate dialog finishes the main screen.
        assertTrue(main.isFinishing)

        // later the same day: no rate dialog, the exit dialog instead
        val again = backOnHome()
        // The rate dialog was already shown today, so it is not offered again.
        assertNull(rateDialog(again))
        val exit = again.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment?
        assertNotNull("Back on Home shows the exit dialog", exit)
        StartFlow.tap(exit!!.requireDialog().findViewById<View>(R.id.positiveBtn))
        StartFlow.idle()
        assertTrue(again.isFinishing)
    }

    @Test
    fun lowRatingLeadsToFeedback() {
        val main = backOnHome()
        val rate = rateDialog(main)!!
        // With two stars the button turns into the feedback button.
        rate.binding.ratingBar.rating = 2f
        assertEquals(main.getString(R.string.feedback), rate.binding.btnRate.text.toString())
        StartFlow.tap(rate.binding.btnRate)
        StartFlow.idle()
        assertEquals(FeedbackActivity::class.java.name, lastStarted().component?.className)
    }

    @Test
    fun fiveStarsOpenTheStoreAndTheDialogStaysAway() {
        val main = backOnHome()
        val rate = rateDialog(main)!!
        // Five stars send the user to the store page and close the app.
        rate.binding.ratingBar.rating = 5f
        StartFlow.tap(rate.binding.btnRate)
        StartFlow.idle()
        val store = lastStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the package name.
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        assertTrue(main.isFinishing)

        // rated: Back on Home goes to the exit dialog from now on
        val again: Activity = backOnHome()
        assertNull(rateDialog(again as FragmentActivity))
        assertNotNull(again.supportFragmentManager.findFragmentByTag("exit"))
    }
}
