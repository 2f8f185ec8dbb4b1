/*
 * Receives sensor events in one of two modes chosen by the constructor. In mode 0, each reading is
 * appended to the matching buffer in the SensorCollectors held in target. In mode 1, each event's
 * acceleration is converted to g, and the listener in target is notified when the total passes a
 * threshold. Errors are handled only in mode 1, where they go to CrashGuard.
 */
package io.seon.androidsdk.service

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.google.firebase.messaging.g_2
import crashguard.CrashGuard
import sensors.SensorCollectors
import kotlin.math.sqrt

class SensorDispatcher : SensorEventListener {
    /**
     * Only 0 or 1 is ever set; onSensorChanged and onAccuracyChanged treat every value other than
     * 0 as shake mode.
     */
    @JvmField
    val mode: Int

    @JvmField
    var target: Any? = null

    // Shake detection; the listener to notify is set in [target] afterwards.
    constructor() {
        mode = 1
    }

    // Forwards sensor readings to the collectors.
    constructor(collectors: SensorCollectors) {
        mode = 0
        target = collectors
    }

    private fun ignoreAccuracy(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        when (mode) {
            0 -> {
                val collectors = target as SensorCollectors
                // This mode has no try block, so a null event throws NullPointerException, and an
                // empty values array is skipped.
                val values = event!!.values
                if (values != null && values.isNotEmpty()) {
                    // Sensor types not listed are ignored. Proximity uses its own buffer type, and
                    // the other four use SensorSampleBuffer.
                    when (event.sensor.type) {
                        Sensor.TYPE_ACCELEROMETER -> (collectors.accelerometer as SensorSampleBuffer).add(values)
                        Sensor.TYPE_MAGNETIC_FIELD -> (collectors.magnetometer as SensorSampleBuffer).add(values)
                        Sensor.TYPE_GYROSCOPE -> (collectors.gyroscope as SensorSampleBuffer).add(values)
                        Sensor.TYPE_LIGHT -> (collectors.light as SensorSampleBuffer).add(values)
                        Sensor.TYPE_PROXIMITY -> (collectors.proximity as ProximitySampleBuffer).add(values)
                    }
                }
            }
            else -> {
                // Once CrashGuard reports this instance as crashing, events are dropped before any
                // work.
                if (CrashGuard.isCrashing(this)) return
                try {
                    checkNotNull(event)
                    val listener = target as g_2?
                    if (listener != null) {
                        // At least three values are read; fewer make the index throw, and the
                        // error goes to CrashGuard.handle.
                        val values = event.values
                        // GRAVITY_EARTH is 9.80665. For example, (20, 10, 9.81) gives about (2.04,
                        // 1.02, 1.00) g and a total of about 2.49, which passes 2.3. A phone at
                        // rest gives about 1.0.
                        val gX = (values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                        val gY = (values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                        val gZ = (values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                        // Total acceleration in g; above the threshold it counts as a shake.
                        if (sqrt(gZ * gZ + (gY * gY + gX * gX)) > 2.3) {
                            listener.e()
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(this, e)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (mode) {
            // Accuracy changes are ignored while collecting samples.
            0 -> {}
            else -> {
                if (CrashGuard.isCrashing(this)) return
                try {
                    // Only a null sensor is acted on: the exception goes to CrashGuard.handle.
                    checkNotNull(sensor)
                } catch (e: Throwable) {
                    CrashGuard.handle(this, e)
                }
            }
        }
    }
}
