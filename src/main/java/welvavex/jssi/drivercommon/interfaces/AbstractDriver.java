/*
 * Provides shared driver behaviour. It holds the driver information given at construction, plus a
 * license and a name that can be set later, and it builds sensors for subclasses. createSensor
 * gets an instance from the subclass's newSensor and passes this driver to it through a method
 * found by reflection. It then records the sensor and returns it. Any failure, including a checked
 * exception, reaches the caller undeclared through rethrow.
 */
package welvavex.jssi.drivercommon.interfaces;

import android.graphics.Color;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.IApplicationLicense;
import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.internal.HiddenClasses;

/**
 *
 * overview:
 * This base class implements IDriver and can be used by driver implementations to share default and common logic.
 */
public abstract class AbstractDriver implements IDriver {
    /**
     * Gains one entry each time createSensor succeeds; a sensor whose reflective hand-off throws
     * is never added.
     */
    private final List<ISensor> sensors;
    private IDriverInformation information;
    private IApplicationLicense license;
    private String name;


    public AbstractDriver(final IDriverInformation information) {
        super();
        sensors = new ArrayList<>();
        this.information = information;
    }

    public void setLicense(final IApplicationLicense license)
    {
       this.license = license;
    }


    /**
     * Factory hook used by createSensor; the returned object receives the ApplicationId call
     * looked up on the resolved class, so it must be an instance of that class or the invoke
     * fails.
     */
    public abstract ISensor newSensor();

    @Override
    public ISensor createSensor() {
        try {
            final ISensor sensor = newSensor();
            try {
                // Hands this driver to the new sensor through a reflectively resolved method.
                Object[] args = {this};
                int i = Color.blue(0) + 50;
                char c = (char) (53519 - Color.green(0));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ((Class) HiddenClasses.resolve(i, c,
                        3963 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .getMethod("ApplicationId", AbstractDriver.class).invoke(sensor, args);
            } catch (Throwable e) {
                // Exceptions raised inside the invoked method come back wrapped with a cause;
                // throwing that cause hands the caller the original error rather than the
                // reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Added only after the reflective call returned normally, so the list never holds a
            // sensor that did not receive this driver.
            sensors.add(sensor);
            return sensor;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public IDriverInformation getInformation() {
        return information;
    }

    @Override
    public IApplicationLicense getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    /**
     * The cast targets a type variable that erasure turns into Throwable, so any checked exception
     * leaves without a throws clause; the RuntimeException return type only lets callers write
     * throw rethrow(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
