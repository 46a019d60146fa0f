/*
 * Maps area units to the integer codes used across the native boundary, and converts either way
 * through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum AreaUnitId2 {

	OTHER(0),
	HECTARES(109401),
	ACRES(109402),
	SQUAREMETERS(109404),
	SQUAREFEET(109405),
	SQUAREKILOMETERS(109414),
	SQUAREMILES(109439),
	SQUAREYARDS(109442),
	SQUAREDECIMETERS(109450),
	SQUARECENTIMETERS(109451),
	SQUAREMILLIMETERS(109452),;

    private final int mValue;

	/**
	 * Scans values() in declaration order and returns the first constant whose code matches. For
	 * example, 109404 gives SQUAREMETERS, while an unknown code such as 1 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static AreaUnitId2 fromValue(int value) {

		AreaUnitId2 returnValue = null;

		for (AreaUnitId2 type : AreaUnitId2.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreAreaUnitId.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	AreaUnitId2(int value) {

		mValue = value;
	}
}
