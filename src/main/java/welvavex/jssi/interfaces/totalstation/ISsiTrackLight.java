package welvavex.jssi.interfaces.totalstation;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for setting and retrieving the track light state.
 */
public interface ISsiTrackLight extends ISsiInterface {

	/**
	 * Synchronous version of {@link #beginSetTrackLightState(TrackLightState, AsyncCallback) beginSetTrackLightState}.
	 * This call will block until the data writing has been performed or an exception has been thrown.
	 * 
	 * @param trackLightState {@link TrackLightState} value to set. The possible values can be queried via the {@link #listSupportedTrackLightStates() listSupportedTrackLightStates} call.
	 */
	void setTrackLightState(TrackLightState trackLightState);

	/**
	 * Asynchronous version of {@link #setTrackLightState(TrackLightState) setTrackLightState}.
	 * This call will return immediately and will execute the callback upon finishing the setting operation.
	 * 
	 * @param trackLightState {@link TrackLightState} value to set. The possible values can be queried via the {@link #listSupportedTrackLightStates() listSupportedTrackLightStates} call.
	 * @param callback
	 *            The callback is executed upon finishing the setting operation.
	 */
	void beginSetTrackLightState(TrackLightState trackLightState, AsyncCallback<Void> callback);

	/**
	 * Synchronous version of {@link #beginGetTrackLightState(AsyncCallback) beginGetTrackLightState}.
	 * This call will block until the data is available or an exception has been thrown.
	 * 
	 * @return Current track light state of the device.
	 */
	TrackLightState getTrackLightState();

	/**
	 * Asynchronous version of {@link #getTrackLightState() getTrackLightState}.
	 * This call will return immediately and will execute the callback once the result is ready.
	 * 
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	void beginGetTrackLightState(AsyncCallback<TrackLightState> callback);

	/**
	 * Inquiry of all {@link TrackLightState} values that can be set.
	 *
	 * @return Returns all possible track light states that can be set with {@link #setTrackLightState(TrackLightState) setTrackLightState}.
	 */
	Collection<TrackLightState> listSupportedTrackLightStates();

	/**
	 * Test if given track light state is allowed.
	 *
	 * @param trackLightState Mode to test.
	 * @return true if valid state, false if not allowed
	 */
	boolean isTrackLightStateSupported(TrackLightState trackLightState);

}
