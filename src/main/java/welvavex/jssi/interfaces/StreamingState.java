package welvavex.jssi.interfaces;

public class StreamingState {
}
