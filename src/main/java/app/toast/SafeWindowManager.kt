/*
 * Passes every WindowManager call straight to base. Only addView catches BadTokenException: it
 * logs the exception under the tag SafeToast and returns normally, so the caller carries on
 * although the view was never attached. Every other method lets exceptions from base through.
 */
package app.toast

import android.graphics.Region
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Wrapper around a [WindowManager] that logs bad token exceptions instead of throwing them.
 */
internal class SafeWindowManager(private val base: WindowManager) : WindowManager {

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        try {
            base.addView(view, params)
        } catch (e: WindowManager.BadTokenException) {
            Log.e("SafeToast", "Couldn't add Toast to WindowManager", e)
        }
    }

    /**
     * Delegated without a catch, so any exception from base propagates.
     */
    override fun removeView(view: View?) {
        base.removeView(view)
    }

    override fun removeViewImmediate(view: View?) {
        base.removeViewImmediate(view)
    }

    override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
        base.updateViewLayout(view, params)
    }

    override fun getDefaultDisplay(): Display = base.defaultDisplay

    // Hidden members of the platform's WindowManager (android-all declares them abstract).
    override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) =
        base.requestAppKeyboardShortcuts(receiver, deviceId)

    /**
     * Returns whatever base reports, which may be null.
     */
    override fun getCurrentImeTouchRegion(): Region? = base.currentImeTouchRegion
}
