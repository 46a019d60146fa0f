/*
 * Empty marker type that ISsiCalibration returns for a calibration kind.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationContainer {
}
