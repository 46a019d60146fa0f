/*
 * Supplies the asynchronous form of sensor property lookup while leaving the synchronous
 * getProperty to subclasses. beginGetProperty builds a worker Thread, resolved at runtime, from
 * this object, the callback and the requested property class, then starts it and returns; the
 * callback receives the result.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.view.ViewConfiguration;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;
import welvavex.jssi.internal.HiddenClasses;

public abstract class SsiSensorPropertiesBase implements ISsiSensorProperties {

	/** {@inheritDoc} */
	@Override
	public abstract <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> specialClass);

	/** {@inheritDoc} */
	@Override
	public <TSensorProperty extends ISensorProperty> void beginGetProperty(final Class<TSensorProperty> classToGetInstanceFor,
			final AsyncCallback<TSensorProperty> callbackMethod) {
		try {
			Thread thread;
			try {
				// The worker thread class is resolved at runtime and runs the request asynchronously.
				Object[] args = new Object[3];
				// The requested class fills the constructor slot typed Class.
				args[2] = classToGetInstanceFor;
				args[1] = callbackMethod;
				args[0] = this;
				// Argument order must match the looked-up constructor: this, callback, class.
				thread = (Thread) ((Class) HiddenClasses.resolve(260
						- (ViewConfiguration.getKeyRepeatDelay() >> 16),
						(ViewConfiguration.getPressedStateDuration() >> 16) + 79,
						(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
						.getDeclaredConstructor(SsiSensorPropertiesBase.class, AsyncCallback.class, Class.class)
						.newInstance(args);
			} catch (Throwable e) {
				// Exceptions raised inside the constructor arrive wrapped, so the cause is
				// rethrown instead.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			thread.start();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Rethrows checked throwables without declaring them.
		throw (T) thrown;
	}
}
