/*
 * Pairs the two travel directions relative to a facility with the codes 0 and 1, and converts
 * through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum TravelDirection {

	FROMFACILITY(0),
	TOFACILITY(1),;

    private final int mValue;

	/**
	 * For example, 1 returns TOFACILITY, and any code besides 0 or 1 throws
	 * UnsupportedOperationException.
	 */
	public static TravelDirection fromValue(int value) {

		TravelDirection returnValue = null;

		for (TravelDirection type : TravelDirection.values()) {
			if (value == type.getValue()) {
				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	TravelDirection(int value) {

		mValue = value;
	}
}
