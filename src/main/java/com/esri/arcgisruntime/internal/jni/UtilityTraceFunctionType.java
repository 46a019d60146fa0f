/*
 * Maps utility trace functions to the codes 1 to 6, starting at 1 rather than 0, and converts in
 * both directions through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UtilityTraceFunctionType {

	ADD(1),
	AVERAGE(2),
	COUNT(3),
	MAX(4),
	MIN(5),
	SUBTRACT(6),;

	private final int mValue;

	/**
	 * No constant holds 0, so fromValue(0) throws UnsupportedOperationException, while 1 returns
	 * ADD and 6 returns SUBTRACT.
	 */
	public static UtilityTraceFunctionType fromValue(int value) {

		UtilityTraceFunctionType returnValue = null;

		for (UtilityTraceFunctionType type : UtilityTraceFunctionType.values()) {
			if (value == type.getValue()) {
				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceFunctionType.values()");
		}
	}

	public int getValue() {

		return mValue;
	}

	UtilityTraceFunctionType(int value) {

		mValue = value;
	}
}
