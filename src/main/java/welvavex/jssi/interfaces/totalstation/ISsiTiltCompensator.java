package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for setting and retrieving the tilt compensator data.
 */
public interface ISsiTiltCompensator extends ISsiInterface {

	/**
	 * Turn the tilt compensation on or off.
	 *
	 * @param enable
	 *            Enables the compensation if true or disables it if false.
	 */
	void setEnabled(boolean enable);

	/**
	 * Asynchronous version of {@link #setEnabled(boolean) setEnabled}.
	 * Initiates a set request and the callback is executed as soon as the result is available.
	 *
	 * @param enable
	 *            Enables the compensation if true or disables it if false.
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginSetEnabled(boolean enable, AsyncCallback<Void> callback);

	/**
	 * Synchronous version of {@link #beginGetEnabled(AsyncCallback) beginGetEnabled}.
	 * This call will block until the data is available or an exception has been thrown.
	 *
	 * @return True if tilt compensator is enabled.
	 */
	boolean getEnabled();

	/**
	 * Asynchronous version of {@link #getEnabled() getEnabled}.
	 * This call will return immediately and will execute the callback once the result is ready.
	 *
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetEnabled(AsyncCallback<Boolean> callback);

}
