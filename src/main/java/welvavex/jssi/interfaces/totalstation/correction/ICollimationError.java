package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 *
 * The ICollimationError interface should be implemented by classes which represents a collimation error of a
 * TotalStation.
 *
 */

public interface ICollimationError extends IInstrumentError {
	/**
	 * Gets the vertical angle.
	 * @return vertical angle.
	 */
	double getVerticalAngle();

	/**
	 * Gets the horizontal angle.
	 * @return horizontal angle.
	 */
	double getHorizontalAngle();

}
