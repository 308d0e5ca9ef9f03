// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object RecreateHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken")
    val activityThreadField: Field = Activity::class.java.getDeclaredField("mMainThread")
    /**
     * Fixed null here; androidx.core's ActivityRecreator looks these stop and relaunch methods up
     * by reflection.
     */
    val relaunchMethod: Method? = null
    val performStopActivityMethod: Method? = null
    val performStopMethod: Method? = null
}

class RecreateCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
