/*
 * Maps label text layout choices to the codes 0 to 4 in declaration order, with getValue and
 * fromValue as the two directions of conversion.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LabelTextLayout {

	AUTOMATIC(0),
	HORIZONTAL(1),
	PERPENDICULAR(2),
	STRAIGHT(3),
	FOLLOWFEATURE(4),;

	private final int mValue;

	/**
	 * For example, 4 returns FOLLOWFEATURE, while 5 or any negative code throws
	 * UnsupportedOperationException.
	 */
	public static LabelTextLayout fromValue(int value) {

		LabelTextLayout returnValue = null;

		for (LabelTextLayout type : LabelTextLayout.values()) {

			if (value == type.getValue()) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextLayout.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	LabelTextLayout(int value) {

		mValue = value;
	}
}
