/*
 * Builds the vibration effect used for a short haptic pulse.
 */
package app.haptics

import android.os.VibrationEffect

object VibrationHelper {
    /** The short buzz of an aligned tilt cross: one 30 ms pulse, as the mode switch gives. */
    fun defaultPattern(): VibrationEffect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
}
