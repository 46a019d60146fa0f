package welvavex.jssi.interfaces.totalstation.observations;

/**
 * The tracking mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TrackingMode {
}
