/*
 * Maps pansharpening methods to the codes -1 to 4, with NONE as -1, and converts in both
 * directions through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum PansharpenType {

	NONE(-1),
	IHS(0),
	BROVEY(1),
	MEAN(2),
	ESRI(3),
	GRAMSCHMIDT(4),;

    private final int mValue;

	/**
	 * For example, -1 returns NONE and 4 returns GRAMSCHMIDT; a code outside that range throws
	 * UnsupportedOperationException.
	 */
	public static PansharpenType fromValue(int value) {

		PansharpenType returnValue = null;

		for (PansharpenType type : PansharpenType.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	PansharpenType(int value) {

		mValue = value;
	}
}
