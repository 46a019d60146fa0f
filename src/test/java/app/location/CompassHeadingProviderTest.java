package app.location;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The compass heading that the GPS details and the location data source show. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CompassHeadingProviderTest {

    private final CompassHeadingProvider provider = new CompassHeadingProvider(
            (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE));

    /** A rotation vector for a turn of the device by the given angle about its z axis. */
    private void turn(int sensorType, double degrees) {
        double half = Math.toRadians(degrees) / 2;
        provider.listener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(sensorType))
                .setValues(new float[] {0f, 0f, (float) Math.sin(half), (float) Math.cos(half)})
                .build());
    }

    private double heading() {
        return ((Number) provider.heading.getValue()).doubleValue();
    }

    @Test
    public void headingIsTheAzimuthInZeroTo360() {
        // Turning counterclockwise by 90° gives an azimuth of -90°, which reads as 270°.
        turn(Sensor.TYPE_ROTATION_VECTOR, 90);
        assertEquals(270.0, heading(), 0.01);
        turn(Sensor.TYPE_ROTATION_VECTOR, -45);
        assertEquals(45.0, heading(), 0.01);
    }

    @Test
    public void smallChangesAndOtherSensorsLeaveTheHeading() {
        turn(Sensor.TYPE_ROTATION_VECTOR, -45);
        turn(Sensor.TYPE_ROTATION_VECTOR, -45.05);
        assertEquals(45.0, heading(), 0.001);
        turn(Sensor.TYPE_ACCELEROMETER, -120);
        assertEquals(45.0, heading(), 0.001);
    }
}
