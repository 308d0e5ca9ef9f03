/*
 * One callable class whose index selects between two jobs for SettingsFragment: reacting to a
 * premium-state value, or connecting the settings rows once the binding exists.
 */
package app.hilt

import app.scan.util.SwitchFunction
import billing.PremiumState
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSettingBinding

class SettingsUiCallback(
    private val fragment: SettingsFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        // The argument is cast to the type its index expects, so a mismatched value throws
        // ClassCastException.
        return when (index) {
            0 -> {
                val proUser = p1 as PremiumState
                if (proUser.isPremium) {
                    fragment.useBinding(SwitchFunction(22))
                }
                Unit
            }
            else -> {
                val b = p1 as FragmentSettingBinding
                b.run {
                    // The indexes 0 to 5 used here match the branches in SettingsClickListener one
                    // to one.
                    premium.setOnClickListener(SettingsClickListener(fragment, 0))
                    langSelect.setOnClickListener(SettingsClickListener(fragment, 1))
                    settings.setOnClickListener(SettingsClickListener(fragment, 2))
                    feedback.setOnClickListener(SettingsClickListener(fragment, 3))
                    police.setOnClickListener(SettingsClickListener(fragment, 4))
                    about.setOnClickListener(SettingsClickListener(fragment, 5))
                }
            }
        }
    }
}
