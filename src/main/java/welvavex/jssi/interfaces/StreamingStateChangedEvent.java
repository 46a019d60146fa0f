/*
 * Immutable event that carries a new streaming state from a source object to whoever receives it.
 */
package welvavex.jssi.interfaces;

import java.util.EventObject;

/**
 * The streaming state of a sensor interface has changed.
 */
public class StreamingStateChangedEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final StreamingState streamingState;

    /**
     * EventObject throws IllegalArgumentException on a null source, while a null state is stored
     * as given.
     */
    public StreamingStateChangedEvent(Object source, StreamingState streamingState) {
        super(source);
        this.streamingState = streamingState;
    }

    public StreamingState getStreamingState() {
        return streamingState;
    }
}
