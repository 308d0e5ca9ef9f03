/*
 * Drives start-up from the splash into a paywall or the main screen under Robolectric. Each test
 * clears first_start, and some replace the remote config's app_config through setDefaultsAsync.
 * start() keeps every screen it builds and destroys the finished ones before the next launch, so a
 * test can start the program several times. The purchase tests hand
 * BillingManager.onPurchasesUpdated a Purchase built from JSON, then check the share limit, the
 * watermark and the interstitial ad. The offer test moves its once-a-day rule through the
 * last_open_day preference.
 */
package org.lanriza.pdf.scanner.document.scan.billing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import offer.OfferDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV1
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV2
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV3
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV4
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV5
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.utils.PrefFreeShare
import org.lanriza.pdf.scanner.document.scan.utils.Watermark
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import paywall2.PaywallActivity
import start.ProgramTestRunner
import start.StartFlow
import java.util.Calendar

/**
 * Premium (job 22): the paywall the start opens, what a purchase attempt does without Play, the
 * gates a paid user passes, and the once-a-day offer.
 */
@RunWith(ProgramTestRunner::class)
class PremiumJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Not the first start: the splash goes to the paywall (unpaid) or on to the main screen. */
    private fun notFirstStart() {
        // apply() changes the in-memory preferences at once and writes to disk later, so the next
        // launch already sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_start", false).apply()
    }

    /** The app_config the remote config answers, from the shipped one with some values replaced. */
    private fun remoteAppConfig(paywallTemplate: String, showInterAfterOnboardPaywall: Boolean = true) {
        // The template value selects the paywall screen class; a name that matches no template
        // ends on V1, as the first test shows with "v9".
        val json = """{"paywall":{"template":"$paywallTemplate","config":{"default":"sub_year_39.99",
            "products":[{"id":"sub_year_39.99","cta":"Continue"},{"id":"sub_trial_week_4.99","cta":"Continue"}]}},
            "offer":{"template":"v1","config":{"default":"sub_trial_week_4.99","products":[{"id":"sub_trial_week_4.99","cta":"Continue"}]}},
            "show_inter_after_onboard_paywall":$showInterAfterOnboardPaywall}"""
        // Installed as defaults, so this JSON is the value read while nothing fetched has been
        // activated.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("app_config" to json))
    }

    /**
     * Controllers of the screens start() built, kept so that finished ones can be driven through
     * pause, stop and destroy on a later start.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /**
     * Opens the program; returns the screen the splash screen started. As on a device, the screens
     * the program finished earlier are destroyed first.
     */
    private fun start(): Activity? {
        // filter makes a new list, so removing from screens inside forEach does not disturb the
        // iteration.
        screens.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); screens.remove(it) }
        StartFlow.launch()
        // Returns null when the splash started nothing. Only the next started intent is taken from
        // the queue.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The screen is built with the started intent itself, so it sees that intent's extras;
        // setup() runs it through create, start and resume.
        val screen = Robolectric.buildActivity(type, intent).setup()
        screens.add(screen)
        StartFlow.idle()
        return screen.get()
    }

    /**
     * Each call takes one intent from the queue of started activities, so repeated calls see later
     * starts in turn.
     */
    private fun nextStartedClass(): String? =
        shadowOf(app).nextStartedActivity?.component?.className

    /** What Play's purchase listener hears for a bought subscription. */
    private fun playReportsPurchase(billing: BillingManager) {
        // The productId matches the paywall's default product in remoteAppConfig.
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"sub_year_39.99",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A Purchase built from this JSON, with an OK result, goes straight to the listener as
        // Play would deliver it; idle() then runs the work the listener posted.
        billing.onPurchasesUpdated(ok, mutableListOf(Purchase(json, "signature")))
        StartFlow.idle()
    }

    @Test
    fun paywallTemplateFollowsTheRemoteConfig() {
        notFirstStart()
        // the shipped config's template
        assertTrue(start() is PayWallActivityV3)
        // Each pair holds a template and the screen it must open. assertSame compares class
        // objects and uses the template as the failure message.
        for ((template, screen) in listOf(
            "v1" to PayWallActivityV1::class.java, "v2" to PayWallActivityV2::class.java,
            "v4" to PayWallActivityV4::class.java, "v9" to PayWallActivityV1::class.java
        )) {
            remoteAppConfig(template)
            // Each new start reads the config just replaced.
            assertSame(template, screen, start()?.javaClass)
        }
    }

    @Test
    fun purchaseWithoutPlayLeavesTheUserUnpaid() {
        notFirstStart()
        remoteAppConfig("v1")
        val paywall = start() as PaywallActivity<*>
        // With no Play client available, this attempt delivers no purchase.
        StartFlow.click(paywall, "continueBtn")
        StartFlow.idle()

        assertFalse(paywall.billingProvider.isActivated())
        assertFalse(BillingProvider.hasSubscription())
        // the paywall stays open
        assertFalse(paywall.isFinishing)
        // the gates stay closed: a share limit, the watermark, and ads are requested
        assertTrue(PrefFreeShare(app, paywall.fireConfig).isReached(5))
        // Watermark returns a new bitmap when it stamps the page and the same instance when it
        // leaves the page alone; the paid-user test relies on this too.
        val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        assertNotSame(page, Watermark(app).draw(page))
        // For an unpaid user, loadAd leaves a request in progress.
        paywall.interstitialAdManager.loadAd()
        assertTrue(paywall.interstitialAdManager.isLoadingProgress)
    }

    @Test
    fun paidUserSkipsThePaywallPassesTheGatesAndLoadsNoAd() {
        notFirstStart()
        // No remoteAppConfig here, so the shipped template applies, which opens V3 as in the first
        // test.
        val paywall = start() as PaywallActivity<*>
        assertTrue(paywall is PayWallActivityV3)

        // The purchase arrives while the paywall is still open, so the paywall must react by
        // itself.
        playReportsPurchase(paywall.billingProvider)
        assertTrue(paywall.billingProvider.isActivated())
        // the open paywall closes itself and the main screen follows
        assertTrue(paywall.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStartedClass())

        // the next start goes past the paywall to the main screen
        StartFlow.launch()
        StartFlow.idle()
        assertEquals(MainActivity::class.java.name, nextStartedClass())

        // Even 1000 shares do not reach the limit once paid.
        assertFalse(PrefFreeShare(app, paywall.fireConfig).isReached(1000))
        val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        assertSame(page, Watermark(app).draw(page))
        paywall.interstitialAdManager.loadAd()
        // For a paid user, loadAd starts no request and leaves no ad available.
        assertFalse(paywall.interstitialAdManager.isLoadingProgress)
        assertFalse(paywall.interstitialAdManager.isAvailable())
    }

    @Test
    fun consentComesBeforeTheNotificationPermission() {
        notFirstStart()
        // Closing the paywall leads to the main screen, which StartFlow.next() returns.
        StartFlow.click(start()!!, "close")
        val main = StartFlow.next() as MainActivity
        // the consent step (no form required here) hands on to the notification permission
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList()
        )
    }

    @Test
    fun offerShowsAtMostOnceADay() {
        notFirstStart()
        // With the after-paywall interstitial flag off, this test expects the offer fragment
        // tagged subs_offer_1 right after the paywall closes.
        remoteAppConfig("v3", showInterAfterOnboardPaywall = false)

        val paywall = start() as AppCompatActivity
        StartFlow.click(paywall, "close")
        val offer = paywall.supportFragmentManager.findFragmentByTag("subs_offer_1")
        assertTrue(offer is OfferDialogFragment)
        // closing the offer goes on to the main screen
        StartFlow.tap((offer as OfferDialogFragment).binding.close)
        StartFlow.idle()
        assertEquals(MainActivity::class.java.name, nextStartedClass())

        // the same day: no offer, straight to the main screen
        val again = start() as AppCompatActivity
        StartFlow.click(again, "close")
        assertNull(again.supportFragmentManager.findFragmentByTag("subs_offer_1"))
        assertEquals(MainActivity::class.java.name, nextStartedClass())

        // the offer was last shown yesterday: it shows again
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.get(Calendar.DAY_OF_YEAR)
        // Overwrites the stored day the offer last showed, so today counts as a new day.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last_open_day", yesterday).apply()
        val nextDay = start() as AppCompatActivity
        StartFlow.click(nextDay, "close")
        assertTrue(nextDay.supportFragmentManager.findFragmentByTag("subs_offer_1") is OfferDialogFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun paywallV5ShowsItsCarouselAndCloses() {
        // nothing in the program opens V5: started by its intent; frames drawn as the clock moves, as in StartFlow.launch
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(PayWallActivityV5::class.java, Intent(app, PayWallActivityV5::class.java)).setup()
        StartFlow.idle(3000)
        val paywall = screen.get()
        // a carousel page (its timer turns them every 5 s): a feature's icon and title
        assertTrue(paywall.findViewById<View>(R.id.carouselFeatureIcon).let { it.isShown && it.height > 0 })
        val titles = listOf(R.string.unlimited_scans, R.string.hd_quality, R.string.no_watermark, R.string.ads_free_experience)
        // Which feature is showing depends on elapsed time, so the test only checks that the text
        // is one of the four titles.
        assertTrue(paywall.findViewById<TextView>(R.id.text).text in titles.map(app::getString))
        // the close fades in after its delay; it closes the paywall
        val close = paywall.findViewById<View>(R.id.close)
        // Up to 100 idle rounds, stopping early once alpha reaches 0.7; the check below only needs
        // alpha above zero.
        repeat(100) { if (close.alpha < 0.7f) StartFlow.idle() }
        assertTrue(close.isShown && close.isEnabled && close.alpha > 0f)
        StartFlow.click(paywall, "close")
        assertTrue(paywall.isFinishing)
        // destroying the screen stops the carousel's timer
        screen.pause().stop().destroy()
    }
}
