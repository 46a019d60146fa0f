/*
 * Calibration kinds a device can report; None is the single constant.
 */
package welvavex.jssi.interfaces.calibration;

public enum CalibrationType {
    None
}
