package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * The tilt state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TiltState {
    Ok,
    OutOfRange,
    Unknown,
    NeedsCalibration,
    NeedsCheck
}
