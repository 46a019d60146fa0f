package welvavex.jssi.drivercommon.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;

/**
 * An instance offers CalibrationType.None until code in this package assigns another type.
 */
public abstract class SsiCalibrationBase implements ISsiCalibration {

	/** Common variable: The CalibrationType this instance offers due to Interface.*/
	CalibrationType calibrationType = CalibrationType.None;
}
