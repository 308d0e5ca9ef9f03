/*
 * Checks the first-start route the job tests rely on: from the launcher through onboarding and the
 * paywall to the main screen. It also checks the shorter routes once the onboarding is done or a
 * subscription is bought. screensUntilMain records each screen's class name, moving on with
 * StartFlow's next and advance as toMain does. The first_start preference and the billing listener
 * set up the later starts, and the runner resets the premium state after each test.
 */
package start

import android.app.Activity
import androidx.preference.PreferenceManager
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Issue 4: the program's start as its host runs it - the app from the manifest, the launcher
 * activity, then each screen the program opens, moved on by the user's own buttons.
 */
@RunWith(ProgramTestRunner::class)
class StartJobTest {

    /** Follows the start from the launcher until the main screen (or [max] screens); returns their names. */
    private fun screensUntilMain(max: Int = 12): List<String> {
        val seen = ArrayList<String>()
        var screen: Activity? = StartFlow.launch()
        // Stops at the main screen, after max screens, or when neither a started activity nor a
        // move-on button gives a next screen.
        while (screen != null && seen.size < max) {
            seen.add(screen.javaClass.simpleName)
            if (seen.last() == "MainActivity") break
            screen = StartFlow.next() ?: StartFlow.advance(screen)
        }
        return seen
    }

    @Test
    fun firstStartGoesThroughOnboardingAndPaywallToMain() {
        val screens = screensUntilMain()
        assertEquals(screens.toString(), "MainActivity", screens.last())
        val onboarding = screens.indexOf("OnboardingActivity")
        val paywall = screens.indexOfFirst { it.contains("PayWall", ignoreCase = true) }
        // indexOf gives -1 when the name is missing, and 0 would mean the launcher itself was the
        // onboarding, so only a later screen passes.
        assertTrue("no onboarding in $screens", onboarding > 0)
        assertTrue("no paywall after the onboarding in $screens", paywall > onboarding)
        // The onboarding stores that the first start is done.
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The default true makes a missing key fail the check as well.
        assertEquals(false, prefs.getBoolean("first_start", true))
    }

    @Test
    fun jobTestsStartFromTheMainScreen() {
        val main = StartFlow.toMain()
        assertEquals("MainActivity", main.javaClass.simpleName)
    }

    @Test
    fun secondStartSkipsTheOnboarding() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("first_start", false).commit()
        val screens = screensUntilMain()
        assertEquals(screens.toString(), "MainActivity", screens.last())
        assertTrue(screens.toString(), "OnboardingActivity" !in screens)
    }

    @Test
    fun secondStartOfAPaidUserGoesStraightToMain() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_start", false).commit()
        // Play's purchase listener hears of a bought subscription; the premium state is shared.
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"sub_year_39.99",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // The OK result with that purchase goes straight to the listener, as the billing service
        // would deliver it.
        BillingManager(app).onPurchasesUpdated(ok, mutableListOf(Purchase(json, "signature")))
        val screens = screensUntilMain()
        // Exactly two screens, the splash and then the main screen, with neither onboarding nor
        // paywall.
        assertEquals(listOf("SplashScreenActivity", "MainActivity"), screens)
    }
}
