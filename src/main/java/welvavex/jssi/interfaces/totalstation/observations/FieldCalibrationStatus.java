package welvavex.jssi.interfaces.totalstation.observations;

/**
 * The field calibration status values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum FieldCalibrationStatus {
}
