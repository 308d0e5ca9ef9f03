/*
 * Handles clicks in ThemeChoiceDialogFragment: types 0, 1 and 2 only stage a theme value and
 * refresh the checkmark, while any other type commits whatever value is currently staged.
 */
package app.dialog

import android.content.SharedPreferences
import android.view.View

import androidx.core.os.bundleOf

import app.bridge.applyDefaultNightMode

class OptionClickListener(
    val owner: ThemeChoiceDialogFragment,
    val optionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (optionType) {
            0 -> {
                owner.selectedTheme = -1
                owner.updateThemeCheckmark()
            }
            1 -> {
                owner.selectedTheme = 1
                owner.updateThemeCheckmark()
            }
            2 -> {
                owner.selectedTheme = 0
                owner.updateThemeCheckmark()
            }
            else -> {
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, before the "theme_updated" result is posted and night mode is
                // reapplied.
                val prefs = owner.themePref.value.themeStore
                (prefs.c as SharedPreferences).edit().putInt("theme", owner.selectedTheme).apply()
                
                val bundle = bundleOf()
                owner.v().c0(bundle, "theme_updated")
                
                applyDefaultNightMode(owner.requireContext())
                owner.l0()
            }
        }
    }
}
