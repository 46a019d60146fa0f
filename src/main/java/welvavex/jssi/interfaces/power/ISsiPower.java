package welvavex.jssi.interfaces.power;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for power inquiry and power source information.
 *
 */
public interface ISsiPower extends ISsiInterface {

	/**
	 * Synchronous version of {@link #beginGetCurrentPowerSource(AsyncCallback) beginGetCurrentPowerSource}.
	 * This call will block until the data is available or an exception has been thrown.
	 *
	 * @return Current power source.
	 */
	IPowerSource getCurrentPowerSource();

	/**
	 * Asynchronous version of {@link #getCurrentPowerSource() getCurrentPowerSource}.
	 * This call will return immediately and will execute the callback once the result is ready.
	 *
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetCurrentPowerSource(AsyncCallback<IPowerSource> callback);

	/**
	 * Synchronous version of {@link #beginGetPowerSources(AsyncCallback) beginGetPowerSources}.
	 * This call will block until the data is available or an exception has been thrown.
	 *
	 * @return All power sources that are available on the device.
	 */
	Collection<IPowerSource> getPowerSources();

	/**
	 * Asynchronous version of {@link #getPowerSources() getPowerSources}.
	 * This call will return immediately and will execute the callback once the result is ready.
	 *
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetPowerSources(AsyncCallback<Collection<IPowerSource>> callback);

	/**
	 * Add a listener for receiving notifications when the current power source has changed.
	 *
	 * @param listener
	 *            The listener that will be invoked.
	 */
	void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener);

	/**
	 * Remove a listener for receiving notifications when the current power source has changed.
	 *
	 * @param listener
	 *            The listener that shall be removed.
	 */
	void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListener listener);
}
