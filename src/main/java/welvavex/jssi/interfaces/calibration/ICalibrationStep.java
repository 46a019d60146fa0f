/*
 * Empty marker type for a calibration step; declares no methods.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationStep {
}
