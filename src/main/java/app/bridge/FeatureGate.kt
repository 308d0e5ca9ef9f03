/*
 * One check that guards screen launches. Both flags matter, since isFinishing becomes true first
 * and isDestroyed only later.
 */
package app.bridge

import android.app.Activity

/**
 * Screens are only started from an activity that is still alive: a click handled after the
 * activity began finishing (the FAB menu acts 250 ms after the tap) starts nothing.
 */
object FeatureGate {
    @JvmStatic
    fun isAvailable(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
