package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import app.proto.EventLogger
import app.proto.LifecycleUtils
import app.main.EdgeToEdgeAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.shared.AppPreferences
import app.filter.OnboardingHost
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityOnboardingBinding
import app.adapters.OnboardingPagerAdapter
import app.ui.callbacks.BaseActivity
import wn.PageChangeHandler

@AndroidEntryPoint
class OnboardingActivity :
    BaseActivity<ActivityOnboardingBinding>(ActivityOnboardingBinding::class.java),
    OnboardingHost {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var pageChangeCallback: PageChangeHandler

    private val pagerAdapter: OnboardingPagerAdapter by lazy {
        OnboardingPagerAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        LifecycleUtils.observe(lifecycle, EdgeToEdgeAction(this, 0, root))
        EventLogger.logEvent(null, "show_onboarding")
        binding.viewPager.apply {
            adapter = pagerAdapter
            // User swiping is disabled, so pages change only from code. One page on each side
            // stays built.
            offscreenPageLimit = 1
            isUserInputEnabled = false
            a(androidx.viewpager2.widget.b_2())
        }
        // Written into this activity's own intent, so later reads of intent here see first_start
        // as true.
        intent.putExtra("first_start", true)
        onBackPressedDispatcher.addCallback {
            // Back presses are consumed while onboarding is shown.
        }
    }
}
