/*
 * Builds the settings screen, whose rows open the premium paywall, language selection, settings,
 * feedback, the privacy page in a browser and the about screen, and logs an analytics event for
 * most of them. The premium row is hidden once a subscription is known. The binding exists only
 * from onCreateView to onDestroyView, so handlers are attached in onViewCreated.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSettingBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.AboutActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher

@AndroidEntryPoint
class SettingPageFragment : Fragment() {
    private var _binding: FragmentSettingBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var payWallLauncher: PayWallLauncher

    /**
     * Nothing in this class shows the row again while this view exists.
     */
    private fun enablePremium() {
        binding.premium.isGone = true
    }

    /**
     * requireContext throws if the fragment is not attached, and the open_paywall_from extra tells
     * the paywall that settings opened it.
     */
    private fun openPremium() = requireContext().also {
        logAnalytic("click_main_settings_premium")
        payWallLauncher.launch(it, bundleOf("open_paywall_from" to "settings"))
    }

    private fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Whatever app handles a view intent for this web address opens it.
     */
    private fun showPolice() {
        val browserIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy")
            )
        startActivity(browserIntent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view be released while the fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This direct check covers a subscription that is already known before any premium state
        // update arrives.
        if (BillingProvider.hasSubscription()) enablePremium()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // enablePremium does not run after the binding is cleared.
        BillingProvider.premiumStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isPremium) enablePremium()
        })

        binding.premium.setOnClickListener { openPremium() }

        binding.langSelect.setOnClickListener {
            logAnalytic("click_main_settings_language")
            val langSelectActivity = Intent(activity, LangSelectActivity::class.java)
            startActivity(langSelectActivity)
        }

        binding.settings.setOnClickListener { openSettings() }

        binding.feedback.setOnClickListener {
            logAnalytic("click_main_settings_feedback")
            val appInFeedback = Intent(activity, FeedbackActivity::class.java)
            startActivity(appInFeedback)
        }

        binding.police.setOnClickListener {
            logAnalytic("click_main_settings_privacy")
            showPolice()
        }

        binding.about.setOnClickListener {
            logAnalytic("click_main_settings_about")
            val appInAbout = Intent(activity, AboutActivity::class.java)
            startActivity(appInAbout)
        }
    }
}
