package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.utils.hideSystemBars
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher
import app.filter.OnboardingHost
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityOnboardingBinding
import app.adapters.FragmentPositionAdapter
import app.ui.callbacks.BaseActivity
import app.tasks.TaskRunner
import components.ComponentOwner
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

@AndroidEntryPoint
class OnboardingActivity :
    BaseActivity<ActivityOnboardingBinding>(ActivityOnboardingBinding::class.java),
    OnboardingHost, ComponentOwner {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        addOnContextAvailableListener {
            (generatedComponent() as OnboardingActivity_GeneratedInjector).injectOnboardingActivity(this)
        }
    }

    @Inject
    lateinit var payWallLauncher: PayWallLauncher

    @Inject
    lateinit var fireConfig: FireConfig

    private val pagerAdapter: FragmentPositionAdapter by lazy {
        FragmentPositionAdapter(supportFragmentManager, lifecycle, listOf(1, 2, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        hideSystemBars(root)
        logEvent(null, "show_onboarding")
        binding.viewPager.apply {
            adapter = pagerAdapter
            // User swiping is disabled, so pages change only from code. One page on each side
            // stays built.
            offscreenPageLimit = 1
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        }
        // Written into this activity's own intent, so later reads of intent here see first_start
        // as true.
        intent.putExtra("first_start", true)
        onBackPressedDispatcher.addCallback {
            // Back presses are consumed while onboarding is shown.
        }
    }

    /**
     * A page's continue button: the next page, or after the last one the paywall, which opens
     * the main screen when it closes. Onboarding is shown on the first start only.
     */
    override fun onContinueClick() {
        val next = binding.viewPager.currentItem + 1
        if (next < pagerAdapter.itemCount) {
            binding.viewPager.currentItem = next
        } else {
            prefs.edit().putBoolean("first_start", false).apply()
            val extras = intent.extras ?: Bundle()
            extras.putBoolean("onboarding_start", true)
            payWallLauncher.launch(this, extras)
            finish()
        }
    }

    companion object {
        /**
         * Called by the splash screen once it is drawn: runs the first-start rule (TaskRunner
         * 18), which opens onboarding, the paywall or the main screen.
         */
        fun onNavigateToOnboarding(activity: SplashScreenActivity) {
            TaskRunner(18, activity).run()
        }
    }
}
