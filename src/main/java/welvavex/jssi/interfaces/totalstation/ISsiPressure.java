package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/** Interface for the station pressure. */
public interface ISsiPressure extends ISsiInterface {
	
	/**
	 * Synchronous version of {@link #beginGetPressure(AsyncCallback) beginGetPressure}.
	 * This call will block until the data is available or an exception has been thrown.
	 * 
	 * @return The latest pressure in Pascal
	 */
	double getPressure();
	
	/**
	 * Asynchronous version of {@link #getPressure() getPressure}.
	 * The sensor's pressure in Pascal will be provided to the callback.
	 * This call will return immediately and will execute the callback once the result is ready.
	 * 
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetPressure(AsyncCallback<Double> callback);
}
