/*
 * Feeds built sensor events straight into the shake listener of MotionSensors and counts how often
 * its callback fires. Five readings of gravity alone give no shake, while a single 30 m/s² reading
 * on the accelerometer gives one; the same reading from the gyroscope gives none.
 */
package app.tracking2;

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

/** The shake that wakes tracking from its stationary, battery-saving state. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MotionSensorsTest {

    /**
     * Raised by the callback below; JUnit makes a new instance for each test, so each starts at
     * zero.
     */
    private int shakes;

    private final MotionSensors sensors = new MotionSensors(
            (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE),
            () -> {
                shakes++;
                // The callback is a Kotlin function type returning Unit, so a Java lambda has to
                // return its instance.
                return kotlin.Unit.INSTANCE;
            });

    /**
     * The x and y readings are zero, so the acceleration's size equals z, 9.81 for gravity at rest
     * or 30 for a jolt.
     */
    private void accelerate(int sensorType, float z) {
        sensors.shakeListener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(sensorType))
                .setValues(new float[] {0f, 0f, z})
                .build());
    }

    @Test
    public void aSharpJoltIsAShakeButGravityAloneIsNot() {
        for (int i = 0; i < 5; i++) {
            accelerate(Sensor.TYPE_ACCELEROMETER, 9.81f);
        }
        assertEquals(0, shakes);
        accelerate(Sensor.TYPE_ACCELEROMETER, 30f);
        assertEquals(1, shakes);
    }

    @Test
    public void otherSensorsAreIgnored() {
        accelerate(Sensor.TYPE_GYROSCOPE, 30f);
        assertEquals(0, shakes);
    }
}
