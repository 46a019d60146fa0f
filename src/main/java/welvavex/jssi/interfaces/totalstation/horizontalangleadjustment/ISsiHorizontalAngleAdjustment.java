package welvavex.jssi.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 *  Interface to manage the horizontal angle adjustment.
 *
 */
public interface ISsiHorizontalAngleAdjustment extends ISsiInterface {
	/**
	 * Gets the horizontal angle offset.
	 * @return returns the horizontal angle offset.
	 */
	double GetHorizontalAngleOffset();

	/**
	 * Sets the horizontal angle offset.
	 * @param offset new horizontal angle offset.
	 */
	void SetHorizontalAngleOffset(double offset);
}
