package welvavex.jssi.interfaces.totalstation.observations;

/**
 * The tracking state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TrackingState {
}
