package welvavex.jssi.interfaces.gnss;

import java.util.Date;

/**
 * When a sensor was last calibrated and how long a calibration stays valid.
 */
public class CalibrationAgeInformation {
    private final Date lastCalibration;
    private final int calibrationAgeLimit;

    public CalibrationAgeInformation(Date lastCalibration, int calibrationAgeLimit) {
        this.lastCalibration = lastCalibration;
        this.calibrationAgeLimit = calibrationAgeLimit;
    }

    public Date getLastCalibration() {
        return lastCalibration;
    }

    public int getCalibrationAgeLimit() {
        return calibrationAgeLimit;
    }
}
