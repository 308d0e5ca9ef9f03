/*
 * Runs the program to the main screen, opens a row of its Settings tab and checks what that row's
 * screen does. The theme sheet switches night mode and stores it, and the shutter switch flips and
 * stores its flag. A chosen language is stored and recreates the main screen in it. Feedback and
 * new-tool requests go out as mail intents. Robolectric keeps some process-wide state between
 * tests, so the language test resets LocalBroadcastManager and destroys finished screens by hand
 * before letting the looper run.
 */
package app.hilt

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ThemeChoiceDialogFragment
import com.google.android.material.chip.Chip
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfJobSteps
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.Shadows.shadowOf
import start.ProgramTestRunner
import start.StartFlow

/** The lifecycle callbacks with nothing to do; a test overrides what it watches. */
private abstract class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Empty defaults, so an anonymous subclass needs only onActivityCreated, which stays abstract.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Jobs 19-21 from the main screen's Settings tab: theme, language and feedback. */
@RunWith(ProgramTestRunner::class)
class SettingsJobTest {

    /**
     * Set by openFromSettingsTab; the language test compares the recreated screen against it.
     */
    private lateinit var main: Activity

    /** From the start: opens the row [rowId] of the main screen's Settings tab and returns the screen it starts. */
    private fun openFromSettingsTab(rowId: Int): Activity {
        main = StartFlow.toMain()
        StartFlow.tab(main, "settings")
        // The Settings tab is found by type among the main screen's fragments; first throws if it
        // is absent.
        val tab = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is SettingsFragment }
        StartFlow.tap(tab.requireView().findViewById<View>(rowId))
        // The screen the tapped row started; the non-null assertion fails the test if none was
        // started.
        return StartFlow.next()!!
    }

    @Test
    fun themeSwitchesToDarkAndBack() {
        val settings = openFromSettingsTab(R.id.settings) as SettingsActivity
        StartFlow.click(settings, "theme")
        val sheet = settings.supportFragmentManager.findFragmentByTag("theme_choice") as ThemeChoiceDialogFragment
        // The default preferences, where the choice is stored as an int under "theme".
        val prefs = PreferenceManager.getDefaultSharedPreferences(settings)
        // (the screens recreate themselves in the new mode once the looper runs; the sheet's own
        // buttons are pressed before that)
        StartFlow.tap(sheet.requireView().findViewById<View>(R.id.dark))
        StartFlow.tap(sheet.requireView().findViewById<View>(R.id.confirm))
        // Confirming applies the mode at once through AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Dark is stored as 1 and light as 0; -1 here means the key is missing.
        assertEquals(1, prefs.getInt("theme", -1))
        // Dark screens read: the theme's window is dark under light text.
        val night = Configuration(settings.resources.configuration).apply {
            // Only the night bits of uiMode are replaced; the other bits are kept.
            uiMode = Configuration.UI_MODE_NIGHT_YES or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        }
        // The theme the manifest gives the settings activity, resolved below in the night
        // configuration.
        val theme = settings.packageManager.getActivityInfo(settings.componentName, 0).themeResource
        ContextThemeWrapper(settings.createConfigurationContext(night), theme)
            .obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground, android.R.attr.textColorPrimary)).apply {
                // A dark window has luminance under 0.3 and light text over 0.6; textColorPrimary
                // is a colour list, so its default colour is read.
                assertTrue(Color.luminance(getColor(0, 0)) < 0.3f && Color.luminance(getColorStateList(1)!!.defaultColor) > 0.6f)
                // A TypedArray must be recycled after use.
                recycle()
            }
        StartFlow.tap(sheet.requireView().findViewById<View>(R.id.light))
        StartFlow.tap(sheet.requireView().findViewById<View>(R.id.confirm))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(0, prefs.getInt("theme", -1))
    }

    @Test
    fun aFingerOnASwitchFlipsAndStoresItsSetting() {
        val settings = openFromSettingsTab(R.id.settings) as SettingsActivity
        val shutter = settings.findViewById<android.widget.CompoundButton>(R.id.shutterSwitch)
        val before = shutter.isChecked
        StartFlow.touch(shutter)
        assertEquals(!before, shutter.isChecked)
        // The default passed is the old value, so a missing key also fails the comparison.
        assertEquals(!before, PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("camera_shutter", before))
    }

    @Test
    fun chosenLanguageIsStoredAndApplied() {
        // LocalBroadcastManager is a process-wide singleton that Robolectric keeps between tests: a
        // fresh one, so the screens of earlier tests' runs are not told too
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val opened = ArrayList<Activity>()
        // Every activity created from here on is recorded, including the recreated main screen.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { opened.add(activity) }
        })
        val langScreen = openFromSettingsTab(R.id.langSelect) as LangSelectActivity
        // The row index of German in the screen's language list; -1 if it is absent, which makes
        // the view holder lookup below fail.
        val row = langScreen.languages.indexOfFirst { it.lang == "de" }
        val list = langScreen.findViewById<RecyclerView>(R.id.recyclerView)
        StartFlow.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
        StartFlow.tap(langScreen.findViewById<View>(R.id.confirm))
        // The host destroys the screens finished on the way (splash, onboarding, paywall and the
        // language screen itself) before the change is told; under Robolectric they stay until destroyed.
        opened.filter { it.isFinishing && !it.isDestroyed }.forEach { finished ->
            val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            (controller.get(Shadow.extract(finished)) as ActivityController<*>).destroy()
        }
        try {
            StartFlow.idle()
        } catch (e: NullPointerException) {
            // Robolectric's recreate ends by giving the new window focus, which needs a drawn frame;
            // StartFlow pauses frames, so only that last host step fails (the screen is up by then).
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        // Stored under "lang" as the language code.
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(langScreen).getString("lang", null))
        // the open main screen is told, and comes up again in German
        val recreated = opened.last { !it.isDestroyed }
        // A new instance of the main screen's class, not the same object.
        assertTrue(recreated !== main && recreated.javaClass == main.javaClass)
        // Both the default locale and the new screen's configuration use German.
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", recreated.resources.configuration.locales[0].language)
    }

    @Test
    fun feedbackMailsTheTypedText() {
        val feedback = openFromSettingsTab(R.id.feedback) as FeedbackActivity
        // without a topic the form only warns
        StartFlow.click(feedback, "submit")
        assertEquals(View.VISIBLE, feedback.viewBinding.warnText.visibility)
        // The first chip picks a topic, so the next submit goes through.
        StartFlow.tap(feedback.viewBinding.chipBox.getChildAt(0) as Chip)
        feedback.viewBinding.editText.setText("the crop misses a corner")
        StartFlow.click(feedback, "submit")
        // The mail intent is wrapped in a chooser, which holds it under EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The mailto URI encodes spaces, so it is decoded before searching for the typed text.
        assertTrue(Uri.decode(mail.data.toString()).contains("the crop misses a corner"))
    }

    @Test
    fun aNewToolRequestIsMailedOnlyOnceTyped() {
        val main = StartFlow.toMain() as androidx.fragment.app.FragmentActivity
        // The request sheet is opened from the Tools tab, not from Settings.
        val tools = PdfJobSteps.tapTool(main, "newToolRequest")
        StartFlow.idle()
        // The sheet is a child fragment of the tools fragment, tagged new_feature_request.
        val sheet = tools.childFragmentManager.findFragmentByTag("new_feature_request")!!.requireView()
        val submit = sheet.findViewById<View>(R.id.submit)
        // Submit stays disabled while the text is empty.
        assertEquals(false, submit.isEnabled)
        sheet.findViewById<android.widget.EditText>(R.id.editText).setText("merge images")
        StartFlow.tap(submit)
        // As with feedback, the mail sits inside a chooser.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(Uri.decode(mail.data.toString()).contains("merge images"))
    }
}
