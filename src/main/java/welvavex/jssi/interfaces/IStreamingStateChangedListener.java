package welvavex.jssi.interfaces;

/**
 * Listener interface to get events when the interface streaming state changes.
 */
public interface IStreamingStateChangedListener {
    /**
     * Event function to notify the user of interface streaming state change.
     * @param e
     *            The <code>StreamingStateChangedEvent</code> with details of the new streaming state.
     */
	public void streamingStateChanged(StreamingStateChangedEvent e);
}
