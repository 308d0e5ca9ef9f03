/*
 * Switches the status bar icon appearance and hides the system bars. It uses
 * WindowInsetsController from Android R and the older systemUiVisibility flags from M through Q.
 * Below M, the status bar functions do nothing. hideSystemBars wraps its work in
 * lifecycle.invokeOnResume.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

fun Window.setStatusBarToNightMode() {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        // The mask limits the change to the light-status-bar bit, and passing 0 as its value
        // clears that bit, giving light icons for a dark bar. Other appearance bits keep their
        // values.
        insetsController?.setSystemBarsAppearance(
            0,// turn off "LIGHT_STATUS_BARS", what is default
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else if (SDK_INT >= Build.VERSION_CODES.M) {
        // Clearing only that bit with and/inv keeps every other visibility flag that is already
        // set.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Window.setStatusBarToLightMode() {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else if (SDK_INT >= Build.VERSION_CODES.M) {
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * Lets content draw under the bars and, from P, into the short-edge display cutout, then hides the
 * bars. On R and later, the bars reappear briefly when the user swipes from the edge.
 */
fun FragmentActivity.hideSystemBars(root: View) = lifecycle.invokeOnResume {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    if (SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    if (SDK_INT >= Build.VERSION_CODES.R) {
        root.windowInsetsController?.apply {
            systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsets.Type.systemBars())
            hide(WindowInsets.Type.navigationBars())
        }
    } else {
        // Before R, IMMERSIVE keeps the bars hidden during interaction until the user swipes. The
        // LAYOUT flags keep content sized as if the bars were showing, so it does not jump.
        root.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
