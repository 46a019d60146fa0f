/*
 * Controls idle-data streaming on a total station. Updates reach IIdleDataChangedListener
 * instances, and streaming starts and stops either directly or through an AsyncCallback. A
 * separate set of listeners, together with getStreamingState, reports the StreamingState.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

public interface ISsiIdleData extends ISsiInterface {
	void addIdleDataChangedListener(IIdleDataChangedListener listener);

	void removeIdleDataChangedListener(IIdleDataChangedListener listener);

	/**
	 * The begin variants report completion through the callback, which carries Void because there
	 * is no result value.
	 */
	void beginStartStreamingIdleData(AsyncCallback<Void> asyncCallback);

	void beginStopStreamingIdleData(AsyncCallback<Void> asyncCallback);

	void startStreamingIdleData();

	void stopStreamingIdleData();

	void addStreamingStateChangedListener(IStreamingStateChangedListener streamingStateChangedListener);

	void removeStreamingStateChangedListener(IStreamingStateChangedListener streamingStateChangedListener);

    StreamingState getStreamingState();
}
