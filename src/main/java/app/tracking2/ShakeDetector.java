/*
 * Shake detection from accelerometer events. Each event updates the acceleration magnitude, adds
 * the change since the last event to a running sum that decays by 0.9 per event, and calls onShake
 * whenever that sum exceeds 2.5.
 */
package app.tracking2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Listens to accelerometer events and invokes the callback when the smoothed change of the
 * acceleration magnitude exceeds a threshold.
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final float SMOOTHING_FACTOR = 0.9f;
    public float filteredDelta;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onShake;
    /**
     * Both magnitudes start at standard gravity, 9.80665 m/s², so a device at rest gives a first
     * delta near zero.
     */
    public float lastMagnitude = 9.80665f;
    public float previousMagnitude = 9.80665f;

    public ShakeDetector(ShakeCallback shakeCallback) {
        this.onShake = shakeCallback;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor;
        if (event == null || (sensor = event.sensor) == null || sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = event.values;
        // The event is assumed to carry at least three values: x, y and z.
        float x = values[0];
        float y = values[1];
        float z = values[2];
        this.previousMagnitude = this.lastMagnitude;
        this.lastMagnitude = (float) Math.sqrt(z * z + (y * y + x * x));
        float delta = this.lastMagnitude - this.previousMagnitude;
        // Only net rises add up, because a falling magnitude makes delta negative and pulls the
        // sum down. Example: a jump from 9.8 to 13.0 adds 3.2 to a zero sum and fires. The
        // callback then fires on every event while the sum stays above the threshold.
        this.filteredDelta = this.filteredDelta * SMOOTHING_FACTOR + delta;
        if (this.filteredDelta > SHAKE_THRESHOLD) {
            this.onShake.invoke();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
