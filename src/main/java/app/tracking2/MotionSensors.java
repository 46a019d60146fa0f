package app.tracking2;

import android.hardware.SensorManager;

/**
 * Holds the sensor manager and a [ShakeDetector] that reports shakes to the callback.
 */
public final class MotionSensors {
    public final SensorManager sensorManager;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onShake;
    public final ShakeDetector shakeListener;

    public MotionSensors(SensorManager sensorManager, kotlin.jvm.functions.Function0<kotlin.Unit> onShake) {
        this.sensorManager = sensorManager;
        this.onShake = onShake;
        // The detector calls back through this object, so each shake reaches onShake.
        this.shakeListener = new ShakeDetector(new ShakeCallback(this));
    }
}
