package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for the station temperature.
 */
public interface ISsiTemperature extends ISsiInterface {

	/**
	 * Synchronous version of {@link #beginGetTemperature(AsyncCallback) beginGetTemperature}.
	 * This call will block until the data is available or an exception has been thrown.
	 *
	 * @return The latest temperature in Kelvin.
	 */
	double getTemperature();

	/**
	 * Asynchronous version of {@link #getTemperature() getTemperature}.
	 * The sensor's temperature in Kelvin will be provided to the callback.
	 * This call will return immediately and will execute the callback once the result is ready.
	 *
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetTemperature(AsyncCallback<Double> callback);
	
}
