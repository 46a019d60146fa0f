package welvavex.jssi.interfaces.calibration;

/**
 * The automatic action values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum AutomaticAction {
    ChangeFace,
    Measure,
    AimToTarget,
    CalibrateTilt,
    Initiate,
    ApplyResult
}
