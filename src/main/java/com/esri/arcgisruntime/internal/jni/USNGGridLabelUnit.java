/*
 * Maps the two USNG grid label units to the codes 0 and 1 and resolves codes back to constants
 * with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum USNGGridLabelUnit {

	KILOMETERSMETERS(0),
	METERS(1),;

	private final int mValue;

	/**
	 * For example, 0 returns KILOMETERSMETERS, while a code other than 0 or 1 throws
	 * UnsupportedOperationException instead of yielding null.
	 */
	public static USNGGridLabelUnit fromValue(int value) {

		USNGGridLabelUnit returnValue = null;

		for (USNGGridLabelUnit type : USNGGridLabelUnit.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreUSNGGridLabelUnit.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	USNGGridLabelUnit(int value) {

		mValue = value;
	}
}
