package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 *
 * The ITrunnionAxisError interface should be implemented by classes which represents the trunnion axis error of
 * a TotalStation.
 *
 */
public interface ITrunnionAxisError extends IInstrumentError {
	/**
	 * Gets the angle.
	 * @return the value.
	 */
	double getAngle();
}
