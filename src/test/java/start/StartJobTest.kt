package start

import android.app.Activity
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.lanriza.pdf.scanner.document.scan.App

/**
 * Issue 4: the program's start as its host runs it - the app from the manifest, the launcher
 * activity, then each screen the program opens, moved on by the user's own buttons.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = App::class)
class StartJobTest {

    /** Follows the start from the launcher until the main screen (or [max] screens); returns their names. */
    private fun screensUntilMain(max: Int = 12): List<String> {
        val seen = ArrayList<String>()
        var screen: Activity? = StartFlow.launch()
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
        assertTrue("no onboarding in $screens", onboarding > 0)
        assertTrue("no paywall after the onboarding in $screens", paywall > onboarding)
        // The onboarding stores that the first start is done.
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals(false, prefs.getBoolean("first_start", true))
    }

    @Test
    fun secondStartSkipsTheOnboarding() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("first_start", false).commit()
        val screens = screensUntilMain()
        assertEquals(screens.toString(), "MainActivity", screens.last())
        assertTrue(screens.toString(), "OnboardingActivity" !in screens)
    }
}
