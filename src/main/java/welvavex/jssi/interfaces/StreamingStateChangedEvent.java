package welvavex.jssi.interfaces;

public class StreamingStateChangedEvent {
}
