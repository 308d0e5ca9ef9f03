/*
 * Bottom sheet for picking the light, dark or system theme. Taps only change selectedTheme and
 * move the checkmark. Confirm saves the choice to ThemePrefs and applies it through
 * AppCompatDelegate. The codes are 0 light, 1 dark and 2 system.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import app.main.ThemePrefs
import app.resources2.StringIds
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.DialogThemeChoiceBinding

@AndroidEntryPoint
class ThemeChoiceDialogFragment() : BaseBottomSheetFragment<DialogThemeChoiceBinding>(false) {

    private val themePref by lazy {
        ThemePrefs(requireContext())
    }

    /**
     * Holds -1 until onViewCreated loads the stored value.
     */
    private var selectedTheme = -1

    override fun createContentBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogThemeChoiceBinding {
        return DialogThemeChoiceBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read from prefs on each view creation, so unconfirmed taps do not survive a recreated
        // view.
        selectedTheme = themePref.theme
        with(binding) {
            dark.name.setText(StringIds.lbl_dark)
            light.name.setText(StringIds.lbl_light)
            system.name.setText(StringIds.system_default)

            system.root.setOnClickListener {
                selectedTheme = 2
                updateThemeCheckmark()
            }
            dark.root.setOnClickListener {
                selectedTheme = 1
                updateThemeCheckmark()
            }
            light.root.setOnClickListener {
                selectedTheme = 0
                updateThemeCheckmark()
            }

            // Confirm does not dismiss the sheet. It only stores and applies the mode.
            confirm.setOnClickListener {
                themePref.theme = selectedTheme
                // Any code other than 0 or 1, including -1, maps to following the system. Changing
                // the default mode can recreate running activities.
                AppCompatDelegate.setDefaultNightMode(
                    when (selectedTheme) {
                        0 -> AppCompatDelegate.MODE_NIGHT_NO
                        1 -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                )
            }
            // Initial sync, so the stored theme shows its checkmark before any tap.
            updateThemeCheckmark()

        }
    }

    private fun updateThemeCheckmark() {
        with(binding) {
            // All three checks are hidden first so exactly one ends up visible. Unknown codes fall
            // back to the system row, matching confirm's mapping.
            system.check.visibility = View.INVISIBLE
            dark.check.visibility = View.INVISIBLE
            light.check.visibility = View.INVISIBLE
            when (selectedTheme) {
                2 -> system.check.visibility = View.VISIBLE
                1 -> dark.check.visibility = View.VISIBLE
                0 -> light.check.visibility = View.VISIBLE
                else -> system.check.visibility = View.VISIBLE
            }
        }
    }

}
