/*
 * Maps font decoration styles to the codes 0 to 2. NONE is 1 rather than 0, so code 0 means
 * LINETHROUGH.
 */
package com.esri.arcgisruntime.internal.jni;


public enum FontDecoration {

	LINETHROUGH(0),
    NONE(1),
    UNDERLINE(2),;

    private final int mValue;

	/**
	 * Returns the first constant whose getValue equals the argument; codes other than 0, 1 and 2
	 * throw UnsupportedOperationException.
	 */
	public static FontDecoration fromValue(int value) {

		FontDecoration returnValue = null;

		for (FontDecoration type : FontDecoration.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
		}
	}

	public int getValue() {

        return mValue;
    }

	FontDecoration(int value) {

		mValue = value;
	}
}
