/*
 * Turns rotation-vector sensor events into a compass heading in degrees, published through a state
 * flow that starts at 0.0. The listener converts each event to a rotation matrix and takes the
 * azimuth from the orientation angles. It writes the new heading only when it moves by more than a
 * tenth of a degree.
 */
package app.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;


import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class CompassHeadingProvider {

    public final SensorManager sensorManager;
    public final SensorEventListener listener;

    public final MutableStateFlow heading;
    public final MutableStateFlow headingFlow;

    public boolean started;

    public CompassHeadingProvider(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        this.heading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Double.valueOf(0.0d));
        this.headingFlow = this.heading;

        this.listener = new SensorEventListener() {

            // Scratch arrays reused on every event, so the callback allocates nothing; only this
            // listener uses them.
            private final float[] rotationMatrix = new float[9];
            private final float[] orientationAngles = new float[3];

            @Override
            public void onSensorChanged(SensorEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Events from any other sensor type are ignored.
                if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
                    return;
                }

                SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
                double previousHeading = ((Number) headingFlow.getValue()).doubleValue();
                float azimuth = SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles)[0];

                // getOrientation gives the azimuth in radians from -π to π; after conversion,
                // adding 360 and taking the remainder maps it to 0 up to 360, so -90° becomes
                // 270°.
                double angle = (Math.toDegrees(azimuth) + 360) % 360;
                // Changes of 0.1° or less produce no new value; the difference does not wrap, so
                // going from 359.95 to 0.02 counts as a change.
                if (Math.abs(angle - previousHeading) > 0.1) {
                    heading.setValue(angle);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                Intrinsics.checkNotNullParameter(sensor, "sensor");
            }
        };
    }
}
