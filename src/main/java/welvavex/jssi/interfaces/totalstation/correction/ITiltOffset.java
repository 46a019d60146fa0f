package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 *  The ITiltOffset interface should be implemented by classes which represents a tilt offset of a
 *  TotalStation.
 *
 */

public interface ITiltOffset extends IInstrumentError {
	/**
	 * Gets sighting
	 * @return the sighting.
	 */
	double getSighting();

	/**
	 * Gets trunnion.
	 * @return the trunnion.
	 */
	double getTrunnion();
}
