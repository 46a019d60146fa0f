/*
 * Maps atmosphere effect settings to the integer codes 0 to 2 and back, with getValue for the
 * outgoing direction and fromValue for the incoming one.
 */
package com.esri.arcgisruntime.internal.jni;


public enum AtmosphereEffect {

	NONE(0),
	HORIZONONLY(1),
	REALISTIC(2),;

    private final int mValue;

	/**
	 * Searches values() linearly, so 2 returns REALISTIC, while 3 or -1 throws
	 * UnsupportedOperationException.
	 */
	public static AtmosphereEffect fromValue(int value) {

		AtmosphereEffect returnValue = null;

		for (AtmosphereEffect type : AtmosphereEffect.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreAtmosphereEffect.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	AtmosphereEffect(int value) {

		mValue = value;
	}
}
