/*
 * Contract for finding which calibrations a device supports and which one is active, and for
 * fetching one by its CalibrationType.
 */
package welvavex.jssi.interfaces.calibration;

import java.util.List;

public interface ISsiCalibration {

    CalibrationType getActiveCalibrationType();
    ICalibrationContainer getCalibration(CalibrationType type);
    boolean hasCalibration(CalibrationType type);
    List<ICalibrationContainer> listSupportedCalibrations();
}
