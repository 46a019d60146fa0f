package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * JSSI interface for getting and setting the reticle brightness.
 * Interface for accessing and modifying the reticle properties.
 */
public interface ISsiReticle extends ISsiInterface {

	/**
	 * Synchronous version of {@link #beginSetReticleBrightnesss(int, AsyncCallback) beginSetReticleBrightnesss}.
	 * @param brightness in percent
	 */
	void setReticleBrightness(int brightness);

	/**
	 * Asynchronous version of {@link #setReticleBrightness(int) setReticleBrightness}.
	 * @param brightness in percent
	 * @param callback callback with data
	 */
	void beginSetReticleBrightnesss(int brightness, AsyncCallback<Void> callback);

	/**
	 * Synchronous version of {@link #beginGetReticleBrightness(AsyncCallback) beginGetReticleBrightness}.
	 * @return brightness in percent
	 */
	int getReticleBrightness();

	/**
	 * Asynchronous version of {@link #getReticleBrightness() getReticleBrightness}.
	 * @param callback callback with data
	 */
	void beginGetReticleBrightness(AsyncCallback<Integer> callback);

}
