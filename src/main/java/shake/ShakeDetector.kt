package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import shake.OnShakeListener as g0_2
import app.fensatix.FensaTixHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: g0_2? = null

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int
    ) {
        // Skip all handling while FensaTixHelper reports this object as crashing.
        if (FensaTixHelper.isCrashed(this)) return

        try {
        } catch (e: Throwable) {
            FensaTixHelper.handleCrash(this, e)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (FensaTixHelper.isCrashed(this)) return

        try {
            // Without a listener, readings are ignored.
            listener?.apply {
                // Acceleration per axis in units of g
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // Magnitude in g, about 1.0 at rest. Example: (20, 10, 5) m/s² gives (2.04, 1.02,
                // 0.51) g, magnitude 2.34, above 2.3.
                val gForce = sqrt(x * x + y * y + z * z)
                if (gForce > 2.3) {
                    // Runs on every reading over the threshold, so one shake can trigger several
                    // calls.
                    this.onShake()
                }
            }
        } catch (e: Throwable) {
            FensaTixHelper.handleCrash(this, e)
        }
    }

    companion object {
        /** Whether shake detection is switched on for the app (set from the fetched app settings). */
        @JvmField
        val enabled = AtomicBoolean(false)
    }
}
