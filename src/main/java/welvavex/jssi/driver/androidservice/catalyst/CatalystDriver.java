/*
 * Builds this driver's information object and its sensors by resolving classes at run time through
 * HiddenClasses and calling their constructors reflectively. createInformation runs once per
 * driver, before the AbstractDriver constructor, and its result goes to that constructor.
 * newSensor makes a new sensor on every call, passing this driver in. Both catch every Throwable
 * and rethrow it unchecked.
 */
package welvavex.jssi.driver.androidservice.catalyst;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;

import welvavex.jssi.drivercommon.interfaces.AbstractDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.internal.HiddenClasses;

//! generic driver class for connecting through android service
public class CatalystDriver extends AbstractDriver
{
    //! constructor
    public CatalystDriver() throws IllegalAccessException, InstantiationException, NoSuchMethodException,
					InvocationTargetException {
	super(createInformation());
    }

    private static IDriverInformation createInformation() throws IllegalAccessException, InstantiationException, NoSuchMethodException,
								 InvocationTargetException {
	try {
	    Class<?> type = (Class<?>) HiddenClasses.resolve(
						(char) (13673 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
						ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
						ExpandableListView.getPackedPositionGroup(0L) + 58);

	    return (IDriverInformation) type.getDeclaredConstructor().newInstance();
        } catch (Throwable ex) {
	    // Only one level of cause is unwrapped. For reflective calls this turns an
	    // InvocationTargetException into the constructor's own exception.
	    Throwable cause = ex.getCause();
	    if( cause != null )
		throw rethrow(cause);
	    throw rethrow(ex);
        }
    }
    /**
     * Creates the sensor for this driver
     * @return ISensor
     */
    @Override
    public ISensor newSensor() {
	try {
	    Object[] objparam = { this };

	    Class<?> type = (Class<?>) HiddenClasses.resolve(61 + android.os.Process.getGidForName(""),
						(char) (29181 + Long.signum(SystemClock.elapsedRealtime())),
						180 + (ViewConfiguration.getPressedStateDuration() >> 16));

	    // The resolved class must declare a constructor taking exactly a CatalystDriver, so the
	    // sensor keeps a reference to this driver.
	    return (ISensor) type.getDeclaredConstructor(CatalystDriver.class).newInstance(objparam);
        } catch (Throwable ex) {
	    Throwable cause = ex.getCause();
	    if( cause != null )
		throw rethrow(cause);
	    throw rethrow(ex);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The cast to T is erased, so checked exceptions pass without being declared. The method never
	// returns; its return type only lets callers write throw rethrow(...).
	throw (T) thrown;
    }
}
