/*
 * Pairs two array kinds with the integer codes 0 and 1; fromValue turns a code back into its
 * constant by reading mValue directly.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ArrayType {

	ARRAY(0),
	ARRAYOBSERVABLE(1),;

	private final int mValue;

	ArrayType(int value) {

		mValue = value;
	}

	/**
	 * Any code other than 0 or 1 throws UnsupportedOperationException rather than returning null.
	 */
	public static ArrayType fromValue(int value) {

		ArrayType returnValue = null;

		for (ArrayType type : ArrayType.values()) {

			if (value == type.mValue) {

				returnValue = type;
				break;
			}
		}

		if (returnValue != null) {

			return returnValue;
		}
		else {

			throw new UnsupportedOperationException("Value " + value + " not found in CoreArrayType.values()");
		}
	}
}
