package welvavex.jssi.interfaces.totalstation.observations;

/**
 * The measurement state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum MeasurementState {
}
