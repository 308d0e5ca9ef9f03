/*
 * Settings screen that connects its rows to SettingsClickListener and reacts to premium state
 * through SettingsUiCallback.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.scan.base.ObserverAdapter
import app.scan.util.SwitchFunction
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher
import billing.BillingManager
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSettingBinding

/**
 * Settings screen
 */
class SettingsFragment : HiltGenericFragment<FragmentSettingBinding>() {

    @Inject lateinit var payWallLauncher: PayWallLauncher
    @Inject lateinit var billingProvider: BillingManager

    /**
     * Sets the title again on every resume, since other screens set their own title on the same
     * activity.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.lbl_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the premium-only binding change at once when a purchase is already activated.
        // The observer below repeats it whenever the state reports premium.
        if (billingProvider.isActivated()) {
            useBinding(SwitchFunction(22))
        }
        // Because it observes with viewLifecycleOwner, updates stop when this view is destroyed.
        billingProvider.premiumStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(SettingsUiCallback(this, 0)))
        useBinding(SettingsUiCallback(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, container, false)
    }
}
