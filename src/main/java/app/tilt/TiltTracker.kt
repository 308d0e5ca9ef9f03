/*
 * Turns accelerometer and magnetometer readings into a tilt point published through tilt, with
 * each axis in the range -1 to 1. Construction registers the tracker as a lifecycle observer;
 * onStart registers the sensors and onStop unregisters them, so readings arrive only while the
 * owner is started. Once both sensors have reported, orientation comes from the platform rotation
 * matrix. Until then, or without a magnetometer, it is computed from gravity alone.
 */
package app.tilt

import android.content.Context
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bridge.SystemServices
import app.proto.RangeUtil
import kotlin.math.atan2
import kotlin.math.sqrt

class TiltTracker(owner: LifecycleOwner, private val maxAngle: Float) : DefaultLifecycleObserver, SensorEventListener {

    /**
     * Either sensor is null on a device that lacks it, and onStart checks both.
     */
    private val accelerometer = (SystemServices.getService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = (SystemServices.getService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private val tiltSource = MutableLiveData<PointF>()
    val tilt = tiltSource as LiveData<PointF>

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Each flag is set by the first reading from its sensor and is never cleared, not even by
     * onStop.
     */
    var accelerometerReady = false
    var magnetometerReady = false

    /**
     * These hold the last emitted X and Y.
     */
    var lastX = 0f
    var lastY = 0f

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Without an accelerometer, one (0, 0) point is posted and nothing is registered. With an
        // accelerometer but no magnetometer, (0, 0) is posted and only the accelerometer listener
        // runs.
        if (accelerometer != null) {
            (SystemServices.getService(Context.SENSOR_SERVICE) as SensorManager).registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)

            if (magnetometer != null)
                (SystemServices.getService(Context.SENSOR_SERVICE) as SensorManager).registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
            else
                tiltSource.value = PointF()
        } else
            tiltSource.value = PointF()
    }

    override fun onStop(owner: LifecycleOwner) {
        (SystemServices.getService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The values are copied because the platform may reuse the SensorEvent and its
                // array for later events.
                System.arraycopy(event.values, 0, gravity, 0, 3)
                accelerometerReady = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                magnetometerReady = true
            }
        }
        if (accelerometerReady && magnetometerReady) {  // if magnetometer and accelerometer available then operate full orientation sensors
            val identity = FloatArray(9)
            // getRotationMatrix returns false when the readings cannot give a matrix, for example
            // near free fall, and then no point is posted for this event.
            if (SensorManager.getRotationMatrix(identity, null, gravity, geomagnetic)) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(identity, orientation)

                val pitch = orientation[1]
                val roll = -orientation[2]

                // Angles are in radians, so maxAngle must also be in radians and positive. With
                // maxAngle 0.5, a roll of 0.25 gives 0.5, while a roll of 0.8 clamps to 0.5 and
                // gives 1.0.
                val clampDeltaX = RangeUtil.clamp(roll, -maxAngle, maxAngle) / maxAngle
                val clampDeltaY = RangeUtil.clamp(-pitch, -maxAngle, maxAngle) / maxAngle

                val safeX = clampDeltaX - lastX + lastX
                val safeY = clampDeltaY - lastY + lastY
                lastX = safeX
                lastY = safeY

                tiltSource.value = PointF(safeX, safeY)
            }
        } else if (accelerometerReady) { // otherwise only operate accelerometer
            // Only an accelerometer event can reach this branch, because a magnetometer event
            // would already have set magnetometerReady, so these values are gravity components.
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            // A device lying flat (x 0, y 0, z about 9.81) gives both angles as 0 and the point
            // (0, 0); tipping it along x makes roll nonzero.
            val roll = atan2(-x.toDouble(), sqrt(y * y + z * z).toDouble())
            val pitch = atan2(y.toDouble(), sqrt(x * x + z * z).toDouble())

            val clampDeltaX = RangeUtil.clamp(-roll, -maxAngle.toDouble(), maxAngle.toDouble()) / maxAngle
            val clampDeltaY = RangeUtil.clamp(-pitch, -maxAngle.toDouble(), maxAngle.toDouble()) / maxAngle
            val safeX = clampDeltaX.toFloat() - lastX + lastX
            val safeY = clampDeltaY.toFloat() - lastY + lastY
            lastX = safeX
            lastY = safeY

            tiltSource.value = PointF(safeX, safeY)
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

}
