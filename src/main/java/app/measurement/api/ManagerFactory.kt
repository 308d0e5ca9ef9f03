/*
 * A one-argument function whose kind picks what it builds. Kind 0 wraps the context's
 * MeasurementManager. Kinds 1 and 2 wrap TopicsManager with flag 0 or 1. Any other kind treats the
 * argument as v_2, stores it and the converted context on the shared CameraHolder, and returns
 * that holder. Kinds 0 to 2 ignore the argument.
 */
package app.measurement.api

import android.adservices.measurement.MeasurementManager
import android.adservices.topics.TopicsManager
import android.content.Context
import app.proto.ne_2
import c0.v_2
import kotlin.jvm.internal.t_2
import topics.TopicsWrapper
import camera.CameraHolder

class ManagerFactory(val context: Context, val kind: Int) :
    t_2(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val mgr: MeasurementManager = MeasurementManager.get(context)
                MeasurementManagerWrapper(mgr)
            }

            1 -> {
                TopicsWrapper(TopicsManager.get(context), 0)
            }

            2 -> {
                TopicsWrapper(TopicsManager.get(context), 1)
            }

            else -> {
                // A null or differently typed argument makes this cast throw.
                val cameraX = p1 as v_2

                // Store the camera runtime and the application context on the shared holder.
                val instance: CameraHolder = CameraHolder.instance
                instance.cameraX = cameraX

                instance.context = ne_2.a(context)

                instance
            }
        }
    }
}
