// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.scan.util

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity

val ActivityTransition.a: Int get() = activityType

val ActivityTransition.b: Int get() = transitionType

val DetectedActivity.a: Int get() = type

val DetectedActivity.b: Int get() = confidence
