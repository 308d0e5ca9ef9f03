/*
 * Maps a stored theme preference onto AppCompat's default night mode, and reports whether an
 * activity is in night mode.
 */
package app.bridge

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.main.ThemePrefs
import app.ui.callbacks.BaseActivity

fun BaseActivity<*>.isNightMode(): Boolean = AppCompatDelegate.getDefaultNightMode().let {
	// Follow-system and other modes fall back to the configuration's night flag.
	it != AppCompatDelegate.MODE_NIGHT_NO
			&& (
			it == AppCompatDelegate.MODE_NIGHT_YES ||
					(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
			)
}

fun Context.applyDefaultNightMode() {
	val theme = ThemePrefs(this).theme
	// Theme 0 forces light, 1 forces dark, and any other value follows the system.
	val currentNight = when (theme) {
		0 -> AppCompatDelegate.MODE_NIGHT_NO
		1 -> AppCompatDelegate.MODE_NIGHT_YES
		else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
	}
	AppCompatDelegate.setDefaultNightMode(currentNight)
}
