package welvavex.jssi.interfaces.gnss;

/**
 * The motion sensor state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum MotionSensorState {
    Ok,
    NeedsCalibration,
    CalibrationExpired,
    SensorError
}
