package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Interface for retrieving the active angles from station in idle mode.
 */
public interface ISsiIdleAngles extends ISsiInterface {

	/**
	 * Add a listener for receiving notifications about changed angles in idle mode.
	 *
	 * @param listener
	 *            The listener that will be invoked.
	 */
	void addIdleAnglesChangedListener(IIdleAnglesChangedListener listener);

	/**
	 * Remove a listener for receiving notifications about changed angles in idle mode.
	 * 
	 * @param listener
	 *            The listener that shall be removed.
	 */
	void removeIdleAnglesChangedListener(IIdleAnglesChangedListener listener);

	/**
	 * Start streaming the current active angles from station when in idle mode.
	 */
	void startStreamingIdleAngles();

	/**
	 * Asynchronous version of {@link #startStreamingIdleAngles() startStreamingIdleAngles}.<br/>
	 * Initiates a start streaming request and the callback is executed as soon as the result is available.
	 *
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginStartStreamingIdleAngles(AsyncCallback<Void> callback);

	/**
	 * Stop streaming the current active angles from station while in idle mode.
	 */
	void stopStreamingIdleAngles();

	/**
	 * Asynchronous version of {@link #stopStreamingIdleAngles() stopStreamingIdleAngles}.<br/>
	 * Initiates a stop streaming request and the callback is executed as soon as the result is available.
	 *
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginStopStreamingIdleAngles(AsyncCallback<Void> callback);

	/**
	 * Synchronous version of {@link #beginGetIdleAngles(AsyncCallback) beginGetIdleAngles}.<br/>
	 * This call will block until the data is available or an exception has been thrown.
	 * 
	 * @return {@link SphericalAngles} angles from station if device is in idle mode, otherwise null.
	 */
	SphericalAngles getIdleAngles();

	/**
	 * Asynchronous version of {@link #getIdleAngles() getIdleAngles}.<br/>
	 * This call will return immediately and will execute the callback once the result is ready.
	 * 
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback);
	
}
