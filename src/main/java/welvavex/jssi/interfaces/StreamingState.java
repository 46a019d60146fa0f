package welvavex.jssi.interfaces;

/**
 * The streaming state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum StreamingState {
}
