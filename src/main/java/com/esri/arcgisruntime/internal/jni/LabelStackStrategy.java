/*
 * Maps label stacking strategies to the codes 0 to 2 and back; AUTOMATIC holds 0 and ALLOW holds
 * 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LabelStackStrategy {

	AUTOMATIC(0),
	NONE(1),
	ALLOW(2);

	private final int mValue;

	/**
	 * Stops at the first match in declaration order. An unmatched code throws
	 * UnsupportedOperationException, so the result is never null.
	 */
	public static LabelStackStrategy fromValue(int value) {

		LabelStackStrategy returnValue = null;

		for (LabelStackStrategy type : LabelStackStrategy.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	LabelStackStrategy(int value) {

		mValue = value;
	}
}
