/*
 * Maps the two KML color modes to the codes 0 and 1 and back, through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum KMLColorMode {

	NORMAL(0),
	RANDOM(1);

	private final int mValue;

	/**
	 * Iterates values() comparing getValue, so 1 gives RANDOM, while an unlisted code throws
	 * UnsupportedOperationException.
	 */
	public static KMLColorMode fromValue(int value) {

		KMLColorMode returnValue = null;

		for (KMLColorMode type : KMLColorMode.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLColorMode.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	KMLColorMode(int value) {

		mValue = value;
	}
}
